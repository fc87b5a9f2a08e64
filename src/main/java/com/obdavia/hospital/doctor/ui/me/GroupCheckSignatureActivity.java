/*
 * Collects a handwritten signature for a set of orders and submits it through a presenter. The
 * order ids come from the "BUNDLE_ORDERIDS" extra, and the reset and save buttons follow the pad's
 * signed and cleared events. The save path's confirm handler turns the pad into a Base64 JPEG
 * before submitting it. The ActionView callbacks map presenter progress and results onto toasts, a
 * progress indicator and closing the screen.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.HorizonBaseActivity;
import com.obdavia.hospital.core.presenter.doctor.OrderSignaturePresenter;
import com.obdavia.hospital.core.view.common2.ActionView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.utils.Base64Codec;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.ByteArrayOutputStream;

public class GroupCheckSignatureActivity extends HorizonBaseActivity implements ActionView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.btn_reset)
    StateButton btnReset;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    @BindView(R.id.signature_pad)
    SignaturePad mSignaturePad;
    private OrderSignaturePresenter presenter;
    /**
     * Id string passed unchanged to the presenter; an empty value blocks submission.
     */
    private String orderIds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setOnTitleBarListener(this);
        // getExtras() is dereferenced below, so the activity must be started with extras.
        Bundle bundle = getIntent().getExtras();
        presenter = new OrderSignaturePresenter(this);
        orderIds = bundle.getString("BUNDLE_ORDERIDS");
        // Button state follows the pad: onSigned enables both buttons and onClear disables them.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                btnReset.setEnabled(true);
                btnSave.setEnabled(true);
            }

            @Override
            public void onClear() {
                btnReset.setEnabled(false);
                btnSave.setEnabled(false);
            }
        });
    }


    @OnClick({R.id.btn_reset, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                mSignaturePad.clear();
                break;
            case R.id.btn_save:
                // Submission happens only in the confirm handler; the cancel handler does nothing.
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.setTitleText("提示");
                confirmDialog.setInfoText("确认签约?");
                confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onSure() {

                        // The signature is compressed to JPEG at quality 100 and Base64-encoded in
                        // memory, then sent only if both the ids and the encoded string are
                        // non-empty.
                        Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        String base64 = Base64Codec.encode(stream.toByteArray());
                        if (!TextUtils.isEmpty(orderIds) && !TextUtils.isEmpty(base64)) {
                            presenter.submitDoctorSignature(orderIds, base64);
                        }
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
        }
    }

    /**
     * Errors become toasts, and the waiting and complete callbacks show and hide the progress
     * indicator.
     */
    @Override
    public void showError(String message) {
        showToast2(message);
    }

    @Override
    public void showWaiting(String msg) {
        showProgress(msg);
    }

    @Override
    public void onComplete() {
        hideProgress();
    }

    /**
     * Handled as the success path: confirms with a toast and closes the screen.
     */
    @Override
    public void hideLoading() {
        showToast2("确认成功");
        finishLayout();
    }
}
