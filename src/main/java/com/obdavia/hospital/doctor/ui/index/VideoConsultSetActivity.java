/*
 * Edits a doctor's video consultation settings: the call length, a per-minute price and three
 * free-time slots. Values start from the cached LoginInfo, and every tap writes straight into that
 * same object, so the screen and loginInfo stay in step until save. The title bar's right button
 * uploads loginInfo through VideoInfoPresenter, and showLoadingState then writes it to the cache
 * and closes the screen. selectPrice makes the price rows mutually exclusive by clearing every
 * marker before setting one.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.index.VideoInfoPresenter;
import com.obdavia.hospital.core.view.index.ReminderStateView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.TimeRangePickerDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.obdavia.hospital.uicore.widget.PriceInputDialog;
import com.melvarex.base.util.ParseUtils;

/**
 * 视频问诊设置
 */

public class VideoConsultSetActivity extends BaseActivity implements ReminderStateView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.reduce_btn)
    ImageView reduceBtn;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.tv_video_length)
    TextView tvVideoLength;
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
    @BindView(R.id.zl_noservice)
    ZebraLayout zlNoservice;
    @BindView(R.id.zl_invitation)
    ZebraLayout zlInvitation;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;

    /**
     * The int form of loginInfo.videoLength; each change is also written back as a string.
     */
    private int videoLength;
    private LoginInfo loginInfo;
    private VideoInfoPresenter videoInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_consult_set);
        ButterKnife.bind(this);
        videoInfoPresenter = new VideoInfoPresenter(this);
        titleBar.setOnTitleBarListener(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        showSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoInfoPresenter != null) {
            videoInfoPresenter.onDestroy();
        }
    }

    /**
     * Preset prices match only the exact strings "10.0" to "50.0", so a stored "10" shows as a
     * custom price instead. An empty price marks no row at all, not even the no-service row.
     */
    private void showSettings() {
        videoLength = ParseUtils.parseInt(loginInfo.videoLength);
        tvVideoLength.setText(videoLength + "");
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.go);
        if ("10.0".equals(loginInfo.videoPrice)) {
            zlPrice1.setRightIcon(icon);
        } else if ("20.0".equals(loginInfo.videoPrice)) {
            zlPrice2.setRightIcon(icon);
        } else if ("30.0".equals(loginInfo.videoPrice)) {
            zlPrice3.setRightIcon(icon);
        } else if ("40.0".equals(loginInfo.videoPrice)) {
            zlPrice4.setRightIcon(icon);
        } else if ("50.0".equals(loginInfo.videoPrice)) {
            zlPrice5.setRightIcon(icon);
        } else {
            if (!TextUtils.isEmpty(loginInfo.videoPrice)) {
                zlSetting.setRightInfo(loginInfo.videoPrice + "元/分钟");
                zlSetting.setRightInfoColor(R.color.colorOrange);
            }
        }

        // Empty slots keep whatever text the layout gives the three time views.
        if (!TextUtils.isEmpty(loginInfo.free1)) {
            tvTime1.setText(loginInfo.free1);
        }
        if (!TextUtils.isEmpty(loginInfo.free2)) {
            tvTime2.setText(loginInfo.free2);
        }
        if (!TextUtils.isEmpty(loginInfo.free3)) {
            tvTime3.setText(loginInfo.free3);
        }
    }

    @OnClick({R.id.reduce_btn, R.id.add_btn, R.id.zl_setting, R.id.zl_price1, R.id.zl_price2,
            R.id.zl_price3, R.id.zl_price4, R.id.zl_price5, R.id.zl_noservice,
            R.id.tv_time1, R.id.tv_time2, R.id.tv_time3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reduce_btn:
                // The length stops at 0, while add has no upper bound.
                if (videoLength != 0) {
                    videoLength--;
                    loginInfo.videoLength = videoLength + "";
                    tvVideoLength.setText(loginInfo.videoLength);
                }
                break;
            case R.id.add_btn:
                videoLength++;
                loginInfo.videoLength = videoLength + "";
                tvVideoLength.setText(loginInfo.videoLength);
                break;
            case R.id.zl_setting:
                showPriceInputDialog();
                break;
            // Each slot writes its chosen range into its own free field and its own label.
            case R.id.tv_time1:
                TimeRangePickerDialog dialog1 = new TimeRangePickerDialog(mContext);
                dialog1.setListener(new TimeRangePickerDialog.TimeRangeListener() {
                    @Override
                    public void onTimeSet(String timeStr) {
                        loginInfo.free1 = timeStr;
                        tvTime1.setText(timeStr);
                    }
                });
                break;
            case R.id.tv_time2:
                TimeRangePickerDialog dialog2 = new TimeRangePickerDialog(mContext);
                dialog2.setListener(new TimeRangePickerDialog.TimeRangeListener() {
                    @Override
                    public void onTimeSet(String timeStr) {
                        loginInfo.free2 = timeStr;
                        tvTime2.setText(timeStr);
                    }
                });
                break;
            case R.id.tv_time3:
                TimeRangePickerDialog dialog3 = new TimeRangePickerDialog(mContext);
                dialog3.setListener(new TimeRangePickerDialog.TimeRangeListener() {
                    @Override
                    public void onTimeSet(String timeStr) {
                        loginInfo.free3 = timeStr;
                        tvTime3.setText(timeStr);
                    }
                });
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
            // The no-service row stores an empty price, and selectPrice sets video to "0".
            case R.id.zl_noservice:
                selectPrice(R.id.zl_noservice, "");
                break;
        }
    }

    /**
     * Clears all six check icons and the custom price text, then marks only the tapped row. Preset
     * rows set video to "1" and the no-service row sets it to "0". Any other id, such as
     * zl_setting, matches no case, so only the clearing happens and the caller must fill in the
     * fields itself.
     */
    private void selectPrice(int viewId, String videoPrice) {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.go);
        zlPrice1.setRightIcon(null);
        zlPrice2.setRightIcon(null);
        zlPrice3.setRightIcon(null);
        zlPrice4.setRightIcon(null);
        zlPrice5.setRightIcon(null);
        zlNoservice.setRightIcon(null);
        zlSetting.setRightInfo("");
        switch (viewId) {
            case R.id.zl_price1:
                loginInfo.videoPrice = videoPrice;
                zlPrice1.setRightIcon(icon);
                loginInfo.video = "1";
                break;
            case R.id.zl_price2:
                loginInfo.videoPrice = videoPrice;
                zlPrice2.setRightIcon(icon);
                loginInfo.video = "1";
                break;
            case R.id.zl_price3:
                loginInfo.videoPrice = videoPrice;
                zlPrice3.setRightIcon(icon);
                loginInfo.video = "1";
                break;
            case R.id.zl_price4:
                loginInfo.videoPrice = videoPrice;
                zlPrice4.setRightIcon(icon);
                loginInfo.video = "1";
                break;
            case R.id.zl_price5:
                loginInfo.videoPrice = videoPrice;
                zlPrice5.setRightIcon(icon);
                loginInfo.video = "1";
                break;
            case R.id.zl_noservice:
                loginInfo.videoPrice = videoPrice;
                zlNoservice.setRightIcon(icon);
                loginInfo.video = "0";
                break;
        }
    }

    /**
     * isValidPrice accepts every entry. On input, selectPrice(zl_setting) first wipes the preset
     * markers and the custom label, and the lines after it then write the label and price. For
     * example, input 25 shows "25元/分钟" with video set to "1". Calling selectPrice last would erase
     * the label.
     */
    private void showPriceInputDialog() {
        PriceInputDialog priceInputDialog = new PriceInputDialog(this) {
            @Override
            public boolean isValidPrice(String videoPrice) {
                return true;
            }

            @Override
            public String getTitleText() {
                return "自定义视频问诊价格";
            }
        };
        priceInputDialog.setOnPriceInputListener(new PriceInputDialog.OnPriceInputListener() {
            @Override
            public void onPriceInput(String price) {
                selectPrice(R.id.zl_setting, price);
                zlSetting.setRightInfo(price + "元/分钟");
                zlSetting.setRightInfoColor(R.color.colorOrange);
                loginInfo.videoPrice = price;
                loginInfo.video = "1";
            }
        });
        priceInputDialog.show();
    }

    /**
     * Sends the whole edited loginInfo; the cache is written only when the presenter calls
     * showLoadingState.
     */
    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        videoInfoPresenter.uploadVideoInfo(loginInfo);
    }

    @Override
    public void showReminderError(String err) {
        showProg(err);
    }

    /**
     * Saves the edited loginInfo to the cache, then closes the screen.
     */
    @Override
    public void showLoadingState() {
        mCacheUtils.save(loginInfo);
        finishLayout();
    }

    @Override
    public void hideLoadingState() {
        hideProg();
    }

    @Override
    public void showError(String err) {
        toast(err);
    }
}
