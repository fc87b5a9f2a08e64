/*
 * Collects a handwritten signature and submits it, together with an order id and price taken from
 * the launching intent, through FamilyOrderPresenter. The signature pad's callbacks enable the
 * reset and save buttons while a signature exists and disable them after it is cleared. On save,
 * the code builds a confirmation dialog that shows the price. Its confirm callback turns the pad
 * bitmap into a Base64 JPEG string for the presenter. The presenter reports back through the
 * FamilyDetailView methods, and showLoading ends the flow with a success toast and closes the
 * screen.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.HorizonBaseActivity;
import com.obdavia.hospital.core.entry.FamilyDetail;
import com.obdavia.hospital.core.presenter.doctor.FamilyOrderPresenter;
import com.obdavia.hospital.core.view.common2.FamilyDetailView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.utils.Base64Codec;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.ByteArrayOutputStream;

/**
 * 确认 签约
 *
 */
public class SignatureActivity extends HorizonBaseActivity implements FamilyDetailView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.btn_reset)
    StateButton btnReset;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    @BindView(R.id.signature_pad)
    SignaturePad mSignaturePad;
    /**
     * orderId and price are read once in initViews and reused unchanged in the dialog text and in
     * the submit call.
     */
    private FamilyOrderPresenter presenter;
    private String orderId;
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titleBar.setOnTitleBarListener(this);
        presenter = new FamilyOrderPresenter(this);
        // Both extras come from the intent bundle; a launch with no extras would give a null
        // bundle here.
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("BUNDLE_ORDERID");
        price = bundle.getString("BUNDLE_PRICE");
        // onStartSigning is left empty, so the buttons change state only when a stroke completes
        // or the pad is cleared.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                // A finished stroke enables reset and save together, so save is only usable once
                // something has been drawn.
                btnReset.setEnabled(true);
                btnSave.setEnabled(true);
            }

            @Override
            public void onClear() {
                // Clearing, whether by the reset button or by the pad itself, disables both
                // buttons again.
                btnReset.setEnabled(false);
                btnSave.setEnabled(false);
            }
        });

    }

    @OnClick
    public void onViewClicked(View view) {
        // The same handler serves both buttons; they are told apart by view id.
        switch (view.getId()) {
            case R.id.btn_save:
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.setTitleText("提示");
                // The price is inserted as received, so an extra of "200" produces a message
                // naming 200 yuan.
                confirmDialog.setInfoText("签约价格为" + price + "元,是否确认签约?");
                confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onSure() {
                        // Quality 100 JPEG keeps the most detail; the compressed bytes are Base64
                        // encoded into a string that is sent with the order id and price.
                        Bitmap bitmap = mSignaturePad.getSignatureBitmap();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] bytes = baos.toByteArray();
                        String encode = Base64Codec.encode(bytes);
                        presenter.submitFamilyPrice(orderId, price, encode);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
            case R.id.btn_reset:
                // Clearing the pad fires onClear, which disables both buttons.
                mSignaturePad.clear();
                break;
        }
    }

    @Override
    public void showError(String errMsg) {
        showToast2(errMsg);
    }

    @Override
    public void showToast(String toast) {
        // The view's showToast is routed to a progress indicator with the given text, while
        // hideLoading hides it.
        showProgress(toast);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showFamilyDetail(FamilyDetail familyDetail) {
    }

    @Override
    public void showLoading() {
        // showLoading is used as the completion step: it shows a confirmation message and closes
        // the screen.
        showToast2("确认成功,待用户支付");
        finishLayout();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void finishView() {

    }

}
