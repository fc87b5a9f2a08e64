/*
 * Captures a handwritten signature to confirm a family-doctor order at a given price. The order id
 * and price arrive in the launching intent's extras. The save button builds a confirmation dialog,
 * and on confirm the pad's bitmap is compressed, encoded and handed with them to
 * FamilyOrderPresenter2. The presenter reports back through FamilyDetailView, where showLoading
 * serves as the success path that toasts and closes the screen; several callbacks are left empty.
 */
package com.obdavia.hospital.doctor.ui.fr_familydoctor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.HorizonBaseActivity;
import com.obdavia.hospital.core.entry.FamilyDetail;
import com.obdavia.hospital.core.presenter.doctor.FamilyOrderPresenter2;
import com.obdavia.hospital.core.view.common2.FamilyDetailView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.utils.Base64Codec;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.ByteArrayOutputStream;

public class SignatureActivity extends HorizonBaseActivity implements FamilyDetailView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.signature_pad)
    SignaturePad mSignaturePad;
    @BindView(R.id.btn_reset)
    StateButton btnReset;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    private FamilyOrderPresenter2 presenter;
    private String orderId;
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setOnTitleBarListener(this);
        presenter= new FamilyOrderPresenter2(this);
        // The extras must be present and carry both keys, because getString gives null for a
        // missing key and that null would appear as the text "null" in the dialog.
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("BUNDLE_ORDERID");
        price = bundle.getString("BUNDLE_PRICE");
        // Reset and save follow the pad's state: they are enabled once a stroke is drawn and
        // disabled again when the pad is cleared.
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


    /**
     * One handler serves both buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.btn_reset, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                mSignaturePad.clear();
                break;
            case R.id.btn_save:
                // With price "300", the info line reads 签约价格为300元,是否确认签约?, and nothing is
                // submitted unless the user picks confirm.
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.setTitleText("提示");
                confirmDialog.setInfoText("签约价格为"+price+"元,是否确认签约?");
                confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onSure() {
                        // The signature is sent as an encoded JPEG along with the order and price
                        Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // Quality 100 is the highest JPEG setting, which keeps compression loss
                        // smallest.
                        signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                        // The bytes become a string so they can travel in the presenter call next
                        // to orderId and price.
                        String base64Str = Base64Codec.encode(bos.toByteArray());
                        presenter.submitOrderPrice(orderId,price, base64Str);

                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
        }
    }

    @Override
    public void showError(String s) {
        showToast2(s);
    }

    /**
     * Here the presenter's toast callback opens the progress indicator with the given text.
     */
    @Override
    public void showToast(String msg) {
        showProgress(msg);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Acts as the success callback: it shows the confirmation toast and closes the screen through
     * finishLayout.
     */
    @Override
    public void showLoading() {
        showToast2("确认成功");
        finishLayout();
    }

    @Override
    public void showFamilyDetail(FamilyDetail o) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void finishView() {

    }
}
