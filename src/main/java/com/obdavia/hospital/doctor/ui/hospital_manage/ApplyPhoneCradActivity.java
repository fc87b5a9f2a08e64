/*
 * Screen for filing, viewing and withdrawing an application. The application is built from form
 * fields plus ID card front and back, business licence and, for one variant, a medical licence
 * image. onCreate reads BUNDLE_FROM_TYPE: 257 uses four photo slots, while any other value uses
 * three and hides the licence row. It also asks the presenter for an existing application, which
 * returns through showApply and locks the image pickers. Each picked image goes from
 * ImageGridActivity to onActivityResult and then to uploadImage, which compresses it into its
 * photos slot. Save either validates and submits the form with the photos or builds a withdrawal
 * confirmation. onApplySubmitted starts location updates, whose listener writes coordinates and
 * address into apply.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Apply;
import com.obdavia.hospital.core.entry.HospitalApply;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.hospital_manage.HospitalApplyPresenter;
import com.obdavia.hospital.core.view.hospital_manage.HospitalApplyView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvarex.base.image.compress.ImageCompressor;
import com.melvarex.base.net.RxObserver;
import com.melvarex.base.util.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyPhoneCradActivity extends BaseActivity implements HospitalApplyView {

    @BindView(R.id.img_correct_side)
    ImageView imgCorrectSide;
    @BindView(R.id.img_opposite_side)
    ImageView imgOppositeSide;
    @BindView(R.id.img_business_licence)
    ImageView imgBusinessLicence;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_legal_person)
    EditText etLegalPerson;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.zl_name)
    ZebraLayout zlName;
    @BindView(R.id.zl_legal_person)
    ZebraLayout zlLegalPerson;
    @BindView(R.id.zl_address)
    ZebraLayout zlAddress;
    @BindView(R.id.zl_phone)
    ZebraLayout zlPhone;
    @BindView(R.id.zl_position)
    ZebraLayout zlPosition;
    @BindView(R.id.titleBar)
    Titlebar titleBar;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.isp_linear)
    LinearLayout ispLinear;
    @BindView(R.id.img_isp)
    ImageView imgIsp;

    /**
     * Each code serves as the picker's request code. It also selects the photos slot: 257 is slot
     * 0, 258 is slot 1, 259 is slot 2 and 260 is slot 3.
     */
    public static int requestIdFront = 257;
    public static int requestIdBack = 258;
    public static int requestLicence = 259;
    public static int requestIspLicence = 260;

    /**
     * Collects the form fields on save and the location fields from LocationReceiver. It is handed
     * to the presenter on submit.
     */
    private Apply apply = new Apply();
    private HospitalApplyPresenter presenter;
    /**
     * Stays null until showApply runs. Once set, the image pickers are locked and save behaves
     * according to its isAudit state.
     */
    private HospitalApply hospitalApply;

    /**
     * Indexed by the request-code mapping. A slot stays null until compression of a picked image
     * succeeds.
     */
    private File[] photos;
    private LoginInfo loginInfo;
    public LocationClient locationClient;
    private int fromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_phone_crad);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        // Limiting the picker to one image lets onActivityResult read only the first returned
        // item.
        mImagePicker.setSelectLimit(1);
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        presenter = new HospitalApplyPresenter(this);
        // The intent must carry extras. A missing key reads as 0 and takes the three-slot branch
        // below.
        fromType = getIntent().getExtras().getInt("BUNDLE_FROM_TYPE");
        if(fromType == 257) {
            // Four slots, so validateInput can require the medical licence at index 3.
            photos = new File[4];
            presenter.loadApply(loginInfo.doctorId, 257);
        } else {
            photos = new File[3];
            ispLinear.setVisibility(View.GONE);
            presenter.loadApply(loginInfo.doctorId, 258);
        }
    }

    private void startLocation() {
        LocationClientOption option = new LocationClientOption();
        // Baidu SDK settings: high-accuracy mode, bd09ll coordinates, a 1000 ms interval between
        // fixes, and address text included in each result.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        // The application context is used, so the client does not hold this activity.
        locationClient = new LocationClient(getApplicationContext());
        // 注册监听函数
        locationClient.registerLocationListener(new LocationReceiver());
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    public void showError(String reason) {
        toast(reason);
    }

    /**
     * Reports a successful application and closes the screen.
     */
    @Override
    public void showLoadingState() {
        toast("申请成功，请等待审核");
        finishLayout();
    }

    @Override
    public void showApplyError(String reason) {
        // Shows the given text in the progress indicator that hideLoadingState dismisses.
        showProg(reason);
    }

    @Override
    public void hideLoadingState() {
        hideProg();
    }

    @Override
    public void showApply(HospitalApply model) {
        // Keeping the model here is what later locks the image pickers and routes save to either
        // resubmission or withdrawal.
        hospitalApply = model;
        tv1.setText("身份证正面");
        tv2.setText("身份证反面");
        tv3.setText("营业执照");
        tv4.setText("医疗许可证");
        zlPosition.setTitle("位置定位");
        etName.setText(TextUtils.isEmpty(model.name) ? "" : model.name);
        etLegalPerson.setText(TextUtils.isEmpty(model.contactPerson) ? "" : model.contactPerson);

        if (!TextUtils.isEmpty(model.uploadAddress)) {
            zlPosition.setRightInfo(model.uploadAddress);
        }

        etAddress.setText(TextUtils.isEmpty(model.adress) ? "" : model.adress);
        etPhone.setText(TextUtils.isEmpty(model.tel) ? "" : model.tel);
        ImageLoader.loadDefault(mContext, model.IDCardAddress1, imgCorrectSide);
        ImageLoader.loadDefault(mContext, model.IDCardAddress2, imgOppositeSide);
        ImageLoader.loadDefault(mContext, model.businessLicense, imgBusinessLicence);
        // The medical licence image is loaded only when applyClass is "1".
        if("1".equals(model.applyClass)) {
            ImageLoader.loadDefault(mContext, model.licenceImage, imgIsp);
        }
        etRemark.setText(TextUtils.isEmpty(model.applyRemark) ? "" : model.applyRemark);
        // isAudit "0" turns save into a withdraw button. "1" disables it. "2" only relabels it, so
        // pressing it resubmits. Any other value leaves the button unchanged.
        if ("0".equals(model.isAudit)) {
            btnSave.setText("撤回申请");
        } else if ("1".equals(model.isAudit)) {
            btnSave.setText("审核通过");
            btnSave.setEnabled(false);
        } else if ("2".equals(model.isAudit)) {
            btnSave.setText("审核拒绝");
        }
    }

    @Override
    public void onApplySubmitted() {
        startLocation();
    }

    @Override
    public void resetApplyForm() {
        toast("撤回申请成功");
        finishLayout();
    }

    @OnClick({R.id.img_correct_side, R.id.img_opposite_side, R.id.img_business_licence, R.id.btn_save, R.id.img_isp})
    public void onViewClicked(View view) {
        // The picker intent is built up front but used only by the four image cases.
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        switch (view.getId()) {
            case R.id.img_correct_side:
                // With an existing application the images are shown read-only, so the picker does
                // not open.
                if(hospitalApply == null) {
                    startActivityForResult(intent, requestIdFront);
                }
                break;
            case R.id.img_opposite_side:
                if(hospitalApply == null) {
                    startActivityForResult(intent, requestIdBack);
                }
                break;
            case R.id.img_business_licence:
                if(hospitalApply == null) {
                    startActivityForResult(intent, requestLicence);
                }
                break;
            case R.id.img_isp:
                if(hospitalApply == null) {
                    startActivityForResult(intent, requestIspLicence);
                }
                break;
            case R.id.btn_save:
                // A new form or an application that is not pending ("0") is submitted again. For
                // example, a rejected one with isAudit "2" goes to submission, while a pending one
                // goes to the withdrawal dialog.
                if (hospitalApply == null || !"0".equals(hospitalApply.isAudit)) {
                    apply.name = etName.getText().toString().trim();
                    apply.adress = etAddress.getText().toString().trim();
                    apply.contactPerson = etLegalPerson.getText().toString().trim();
                    apply.tel = etPhone.getText().toString().trim();
                    apply.applyId = loginInfo.doctorId;
                    // applyType is always 1 for this screen.
                    apply.applyType = 1;
                    // The remark is optional and is kept untrimmed, unlike the fields above.
                    apply.applyRemark = etRemark.getText().toString();
                    if (validateInput()) {
                        // The photos array is passed as it is, with its fourth slot when fromType
                        // is 257.
                        presenter.uploadApplyImages(loginInfo.doctorId, apply, photos, fromType);
                    }
                } else {
                    ConfirmDialog dialog = new com.obdavia.hospital.uicore.widget.ConfirmDialog(mContext);
                    dialog.setTitleText("提示");
                    dialog.setInfoText("是否撤回申请");
                    // On confirm, the existing application is deleted by its id. Cancel does
                    // nothing.
                    dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onSure() {
                            presenter.deleteApply(hospitalApply.id);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }
                break;
        }
    }

    /**
     * The checks run in a fixed order and toast only the first failure. With an empty name and an
     * empty phone, only the name message appears. Returns true only when every check passes.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(apply.name)) {
            toast("请填写诊所机构名称");
        } else if (TextUtils.isEmpty(apply.contactPerson)) {
            toast("请填写法人代表身份证号");
        } else if (TextUtils.isEmpty(apply.adress)) {
            toast("请填写详细地址");
        } else if (TextUtils.isEmpty(apply.tel)) {
            toast("请填写联系电话");
        } else if (photos[0] == null) {
            toast("请添加身份证正面图片");
        }else if (photos[1] == null) {
            toast("请添加身份证反面图片");
        } else if (photos[2] == null) {
            toast("请上传营业执照");
        } else if (fromType == 257 && photos[3] == null) {
            toast("请上传医疗许可证");
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with data is handled. Results with any other code leave the form
        // unchanged.
        if (resultCode == 1004 && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // Only the first picked item is used, which matches the one-image limit set in
            // onCreate.
            File image = new File(images.get(0).path);
            if (requestCode == requestIdFront) {
                // The preview shows the original file at once. The photos slot is filled only
                // after compression finishes, so saving before then fails validation for that
                // slot.
                ImageLoader.loadDefault(mContext, image.getAbsolutePath(), imgCorrectSide);
                uploadImage(image, requestIdFront);
            } else if (requestCode == requestIdBack) {
                ImageLoader.loadDefault(mContext, image.getAbsolutePath(), imgOppositeSide);
                uploadImage(image, requestIdBack);
            } else if (requestCode == requestLicence) {
                ImageLoader.loadDefault(mContext, image.getAbsolutePath(), imgBusinessLicence);
                uploadImage(image, requestLicence);
            } else if (requestCode == requestIspLicence) {
                ImageLoader.loadDefault(mContext, image.getAbsolutePath(), imgIsp);
                uploadImage(image, requestIspLicence);
            }
        }
    }

    private void uploadImage(final File image,final int type) {
        // Compresses the chosen file and observes the result on the main thread, so the photos
        // write happens on the UI thread. The subscription is added to mCompositeDisposable.
        Observable<List<File>> asyncImageUpload = ImageCompressor.compress(mApp, image).setLevel(3).asObservable();
        asyncImageUpload.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<List<File>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<File> s) {
                        // The code passed in picks the slot, and only the first compressed file is
                        // kept.
                        if (type == requestIdFront) {
                            photos[0] = s.get(0);
                        } else if (type == requestIdBack) {
                            photos[1] = s.get(0);
                        } else if (type == requestLicence) {
                            photos[2] = s.get(0);
                        }  else if (type == requestIspLicence) {
                            photos[3] = s.get(0);
                        }
                    }

                    @Override
                    public void error(String reason) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * Receives location fixes from the client started by startLocation. It fills apply's position
     * fields and the position row.
     */
    private class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            apply.uploadLongitude = location.getLongitude();
            apply.uploadLatitude = location.getLatitude();
            // The raw address is stored first. A non-empty one then has every occurrence of 中国
            // removed.
            apply.uploadAddress = location.getAddrStr();
            if (!TextUtils.isEmpty(location.getAddrStr())) {
                apply.uploadAddress = location.getAddrStr().replace("中国", "");
            }
            if (!TextUtils.isEmpty(apply.uploadAddress)) {
                // The row is updated through runOnUiThread so the view is touched on the main
                // thread whatever thread delivers the fix.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        zlPosition.setRightInfo(apply.uploadAddress);
                    }
                });
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }
}
