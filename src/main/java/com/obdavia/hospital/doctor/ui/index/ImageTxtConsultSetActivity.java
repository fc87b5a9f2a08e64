/*
 * Lets a doctor configure image-and-text consultation: a price chosen from five fixed rows, a
 * custom amount, or no service, plus a reply-message count and a consultation length. The settings
 * live in the cached LoginInfo, which onCreate loads and refreshPriceViews renders. Clicks arrive
 * through onViewClicked, and selectPrice and the three dialogs edit loginInfo in memory while
 * updating row labels. Nothing is sent until the title bar's right button hands loginInfo to the
 * presenter, whose callbacks then save it to the cache and call finishLayout, or report messages.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.index.GraphicConsultPresenter;
import com.obdavia.hospital.core.view.index.ReminderStateView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.PriceInputDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class ImageTxtConsultSetActivity extends BaseActivity implements ReminderStateView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_setting)
    ZebraLayout zlSetting;
    @BindView(R.id.zl_price1)
    ZebraLayout zlPrice1;
    @BindView(R.id.zl_price2)
    ZebraLayout zlPrice2;
    @BindView(R.id.zl_price3)
    ZebraLayout zlPrice3;
    @BindView(R.id.zl_price4)
    ZebraLayout zlPrice4;
    @BindView(R.id.zl_price5)
    ZebraLayout zlPrice5;
    @BindView(R.id.zl_invitation)
    ZebraLayout zlInvitation;
    @BindView(R.id.zl_noservice)
    ZebraLayout zlNoservice;
    @BindView(R.id.zl_count)
    ZebraLayout zlCount;
    @BindView(R.id.zl_length)
    ZebraLayout zlLength;
    /**
     * Shared mutable settings object: every click handler writes into it, and the upload and
     * showLoadingState read it.
     */
    private LoginInfo loginInfo;
    private GraphicConsultPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_txt_consult_set);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        presenter = new GraphicConsultPresenter(this);
        // Must be loaded before refreshPriceViews, which reads its price, length and number
        // fields.
        loginInfo = mCacheUtils.getModel(LoginInfo.class);
        refreshPriceViews();
    }

    /**
     * Marks the current price on screen. A price equal to one of the fixed strings puts the icon
     * on that row, so "30.0" marks zlPrice3. Any other non-empty value, such as "25.0", appears on
     * the custom row as "25.0元/分钟" in orange. An empty or null price marks nothing. Matching is by
     * exact string, so "30" lands on the custom row.
     */
    private void refreshPriceViews() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.go);
        if ("10.0".equals(loginInfo.graphicPrice)) {
            zlPrice1.setRightIcon(icon);
        } else if ("20.0".equals(loginInfo.graphicPrice)) {
            zlPrice2.setRightIcon(icon);
        } else if ("30.0".equals(loginInfo.graphicPrice)) {
            zlPrice3.setRightIcon(icon);
        } else if ("40.0".equals(loginInfo.graphicPrice)) {
            zlPrice4.setRightIcon(icon);
        } else if ("50.0".equals(loginInfo.graphicPrice)) {
            zlPrice5.setRightIcon(icon);
        } else if (!TextUtils.isEmpty(loginInfo.graphicPrice)) {
            zlSetting.setRightInfo(loginInfo.graphicPrice + "元/分钟");
            zlSetting.setRightInfoColor(R.color.colorOrange);
        }

        // Length and count are written only when present, leaving those rows unchanged otherwise.
        if (!TextUtils.isEmpty(loginInfo.graphicLength)) {
            zlLength.setRightInfo(loginInfo.graphicLength);
        }
        if (!TextUtils.isEmpty(loginInfo.graphicNumber)) {
            zlCount.setRightInfo(loginInfo.graphicNumber);
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        // Each fixed-price row passes its own id with the matching price string, and the
        // no-service row passes an empty price. zlInvitation has no case because the binding
        // attaches no click listener to it.
        switch (view.getId()) {
            case R.id.zl_setting:
                showPriceDialog();
                break;
            case R.id.zl_price1:
                selectPrice(R.id.zl_price1, "10.0");
                break;
            case R.id.zl_price2:
                selectPrice(R.id.zl_price2, "20.0");
                break;
            case R.id.zl_price3:
                selectPrice(R.id.zl_price3, "30.0");
                break;
            case R.id.zl_price4:
                selectPrice(R.id.zl_price4, "40.0");
                break;
            case R.id.zl_price5:
                selectPrice(R.id.zl_price5, "50.0");
                break;
            case R.id.zl_noservice:
                selectPrice(R.id.zl_noservice, "");
                break;
            case R.id.zl_count:
                showCountDialog();
                break;
            case R.id.zl_length:
                showLengthDialog();
                break;
        }
    }

    /**
     * First clears every selection mark and the custom label, so at most one row shows as chosen.
     * Then it marks the row whose id was passed and records the price. Fixed rows set graphic to
     * "1" and the no-service row sets it to "0". Any other id, such as the one the custom dialog
     * passes, only clears.
     */
    private void selectPrice(int id, String price) {
        zlPrice1.setRightIcon(null);
        zlPrice2.setRightIcon(null);
        zlPrice3.setRightIcon(null);
        zlPrice4.setRightIcon(null);
        zlPrice5.setRightIcon(null);
        zlNoservice.setRightIcon(null);
        zlSetting.setRightInfo("");

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.go);
        switch (id) {
            case R.id.zl_price1:
                loginInfo.graphicPrice = price;
                zlPrice1.setRightIcon(icon);
                loginInfo.graphic = "1";
                break;
            case R.id.zl_price2:
                loginInfo.graphicPrice = price;
                zlPrice2.setRightIcon(icon);
                loginInfo.graphic = "1";
                break;
            case R.id.zl_price3:
                loginInfo.graphicPrice = price;
                zlPrice3.setRightIcon(icon);
                loginInfo.graphic = "1";
                break;
            case R.id.zl_price4:
                loginInfo.graphicPrice = price;
                zlPrice4.setRightIcon(icon);
                loginInfo.graphic = "1";
                break;
            case R.id.zl_price5:
                loginInfo.graphicPrice = price;
                zlPrice5.setRightIcon(icon);
                loginInfo.graphic = "1";
                break;
            case R.id.zl_noservice:
                loginInfo.graphicPrice = price;
                zlNoservice.setRightIcon(icon);
                loginInfo.graphic = "0";
                break;
        }
    }

    private void showPriceDialog() {
        PriceInputDialog dialog = new PriceInputDialog(this) {
            @Override
            public String getTitleText() {
                return "自定义图文问诊价格";
            }

            // Returns true for every input, so this override rejects nothing.
            @Override
            public boolean isValidPrice(String price) {
                return true;
            }
        };
        // selectPrice must run first because it blanks zlSetting's label; setting the label before
        // that call would wipe the new value. The price is then stored with graphic "1", since
        // selectPrice leaves loginInfo untouched for this id.
        dialog.setOnPriceInputListener(new PriceInputDialog.OnPriceInputListener() {
            @Override
            public void onPriceInput(String price) {
                selectPrice(R.id.zl_setting, price);
                zlSetting.setRightInfo(price + "元/分钟");
                zlSetting.setRightInfoColor(R.color.colorOrange);
                loginInfo.graphicPrice = price;
                loginInfo.graphic = "1";
            }
        });
        dialog.show();
    }

    private void showCountDialog() {
        PriceInputDialog dialog = new PriceInputDialog(this) {
            @Override
            public String getTitleText() {
                return "自定义回复信息条数";
            }

            @Override
            public boolean isValidPrice(String price) {
                return true;
            }
        };
        dialog.setOnPriceInputListener(new PriceInputDialog.OnPriceInputListener() {
            @Override
            public void onPriceInput(String price) {
                // Stores the entered text as-is in graphicNumber, and the row shows the same text.
                zlCount.setRightInfo("" + price);
                loginInfo.graphicNumber = price;
            }
        });
        dialog.show();
    }

    private void showLengthDialog() {
        PriceInputDialog dialog = new PriceInputDialog(this) {
            @Override
            public String getTitleText() {
                return "自定义咨询时长";
            }

            @Override
            public boolean isValidPrice(String price) {
                return true;
            }
        };
        dialog.setOnPriceInputListener(new PriceInputDialog.OnPriceInputListener() {
            @Override
            public void onPriceInput(String price) {
                // Follows the same pattern as the count dialog, writing graphicLength instead.
                zlLength.setRightInfo("" + price);
                loginInfo.graphicLength = price;
            }
        });
        dialog.show();
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        presenter.uploadGraphicInfo(loginInfo);
    }

    @Override
    public void showLoadingState() {
        // Saves the edited loginInfo to the cache before finishLayout, so a later load in onCreate
        // sees the new values.
        mCacheUtils.saveModel(loginInfo);
        finishLayout();
    }

    @Override
    public void showReminderError(String msg) {
        // Sends this message to the progress display, whereas showError uses a toast.
        showProg(msg);
    }

    @Override
    public void hideLoadingState() {
        hideProg();
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps destroy from dereferencing a presenter that was never created.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
