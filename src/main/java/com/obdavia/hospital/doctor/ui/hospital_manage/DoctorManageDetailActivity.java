/*
 * Shows a managed doctor's profile and lets the user open the audit screen for that doctor. It
 * reads a ManageDoctor and an optional BaseDoctorInfo from the intent extras. If the info is
 * missing, it asks DoctorInfoPresenter to load it by doctorId, and the presenter's showDoctorInfo
 * callback stores and displays the result. The audit button passes both objects on to
 * AuditActivity under the same extra keys.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.BaseDoctorInfo;
import com.obdavia.hospital.core.entry.ManageDoctor;
import com.obdavia.hospital.core.presenter.hospital_manage.DoctorInfoPresenter;
import com.obdavia.hospital.core.view.hospital_manage.BaseDoctorInfoView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.util.ParseUtils;

/**
 * 医生详情
 */
public class DoctorManageDetailActivity extends BaseActivity implements BaseDoctorInfoView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_name)
    ZebraLayout zlName;
    @BindView(R.id.zl_phone)
    ZebraLayout zlPhone;
    @BindView(R.id.zl_sex)
    ZebraLayout zlSex;
    @BindView(R.id.zl_role)
    ZebraLayout zlRole;
    @BindView(R.id.zl_hospital)
    ZebraLayout zlHospital;
    @BindView(R.id.zl_department)
    ZebraLayout zlDepartment;
    @BindView(R.id.zl_position)
    ZebraLayout zlPosition;
    @BindView(R.id.zl_rank)
    ZebraLayout zlRank;
    @BindView(R.id.zl_invite_code)
    ZebraLayout zlInviteCode;
    @BindView(R.id.zl_state)
    ZebraLayout zlState;
    @BindView(R.id.zl_reg_time)
    ZebraLayout zlRegTime;
    @BindView(R.id.audit_btn)
    StateButton auditBtn;
    private DoctorInfoPresenter presenter;

    /*
     * 医生信息
     */
    private BaseDoctorInfo baseInfo;

    /**
     * 所管理的医生
     */
    private ManageDoctor manageDoctor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_manage_detail);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);

        loadData();
    }

    /**
     * Runs once from onCreate and also creates the presenter that onDestroy releases.
     */
    private void loadData() {
        presenter = new DoctorInfoPresenter(this);
        Bundle extras = getIntent().getExtras();
        baseInfo = (BaseDoctorInfo) extras.getSerializable("BUNDLE_BASE_INFO");
        manageDoctor = (ManageDoctor) extras.getSerializable("BUNDLE_DOCTOR");
        // Without a ManageDoctor nothing is shown or loaded, because its doctorId is the only key
        // the load request uses.
        if (manageDoctor != null) {
            if (baseInfo == null) {
                presenter.loadDoctor(manageDoctor.doctorId);
            } else {
                // Info handed in by the caller is shown directly, with no request made.
                showDoctorInfo2(baseInfo);
            }
        }
    }

    @OnClick(R.id.audit_btn)
    public void onViewClicked() {
        // The button does nothing until info is available, either from the extras or from the
        // load.
        if (baseInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE_DOCTOR", manageDoctor);
            bundle.putSerializable("BUNDLE_BASE_INFO", baseInfo);
            go(AuditActivity.class, bundle);
        }
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showLoadingState() {
        hideProg();
    }

    @Override
    public void showDoctorError(String error) {
        showProg(error);
    }

    @Override
    public void showDoctorInfo(BaseDoctorInfo baseInfo) {
        // Stored so that the audit button can pass the loaded info on to AuditActivity.
        this.baseInfo = baseInfo;
        showDoctorInfo2(this.baseInfo);
    }

    private void showDoctorInfo2(BaseDoctorInfo baseInfo) {
        zlName.setRightInfo(baseInfo.trueName);
        zlPhone.setRightInfo(baseInfo.mobile);
        zlSex.setRightInfo(baseInfo.sex);
        zlRole.setRightInfo(baseInfo.role);
        zlHospital.setRightInfo(baseInfo.hospitalName);
        zlDepartment.setRightInfo(baseInfo.departmentName);
        zlPosition.setRightInfo(baseInfo.positionalName);
        zlRank.setRightInfo(baseInfo.duties);
        zlInviteCode.setRightInfo(baseInfo.selfInviteCode);

        // Uses the same status mapping as AuditActivity: "1" not audited, "2" approved, "3"
        // rejected. Other values leave the row unchanged.
        String auditStatus = baseInfo.auditStatus;
        if ("1".equals(auditStatus)) {
            zlState.setRightInfo("未审核");
        } else if ("2".equals(auditStatus)) {
            zlState.setRightInfo("审核通过");
        } else if ("3".equals(auditStatus)) {
            zlState.setRightInfo("审核拒绝");
        }
        // The registration time is shown as a date only, year-month-day with no time of day.
        zlRegTime.setRightInfo(ParseUtils.formatDate(baseInfo.registerTime, "yyyy-MM-dd"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop any pending load once the screen is gone.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
