/*
 * Shows a partner hospital's details and submits a referral of a patient to it. onCreate reads the
 * hospital, patient, record id and interrogation id from the launch extras. It then asks the
 * presenter for that hospital's departments and details, which come back through showDepartments
 * and showReferralHospital. The user picks a department from a two-level wheel and a date. The
 * referral button checks that both were chosen before calling saveReferral, and showLoadingState
 * then confirms and returns to MainActivity.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.BrotherHospital;
import com.obdavia.hospital.core.entry.Department;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.ReferralHospital;
import com.obdavia.hospital.core.presenter.hospitalUnion.ReferralHospitalPresenter;
import com.obdavia.hospital.core.view.hospitalUnion.ReferralHospitalView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.common.MainActivity;
import com.obdavia.hospital.doctor.widget.TwoRankWheelDialog;
import com.obdavia.hospital.uicore.widget.DatePickDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import java.util.ArrayList;
import java.util.List;

public class DualReferralHospitalActivity extends BaseActivity implements ReferralHospitalView {


    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_department)
    ZebraLayout zlDepartment;
    @BindView(R.id.zl_date)
    ZebraLayout zlDate;
    @BindView(R.id.zl_type)
    ZebraLayout zlType;
    @BindView(R.id.zl_setup_time)
    ZebraLayout zlSetupTime;
    @BindView(R.id.zl_address)
    ZebraLayout zlAddress;
    @BindView(R.id.tv_content)
    TextView tvContent; //介绍
    @BindView(R.id.referral_btn)
    StateButton referralBtn;
    @BindView(R.id.zl_phone)
    ZebraLayout zlPhone;
    private BrotherHospital brotherHospital;
    /**
     * Stays null until showReferralHospital runs; the phone row checks this before dialing.
     */
    private ReferralHospital referralHospital;
    private ReferralHospitalPresenter presenter;
    private Patient patient;
    private String recordId,interrogationId;
    private LoginInfo loginInfo;
    /**
     * Zero means no date has been chosen yet, and the referral button refuses to submit while it
     * is 0.
     */
    private long referralTime;
    private List<Department> departments;
    private String departmentName;
    /**
     * Set only when the department dialog is confirmed; while it is null or empty, submission is
     * blocked.
     */
    private String departmentId;
    /**
     * Shared by the department dialog's callbacks. It holds the children of the first-level
     * department currently shown, and onConfirm indexes it with the second-column position.
     */
    private List<Department> childDepartments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dual_referral_hospital);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        presenter = new ReferralHospitalPresenter(this);
        Bundle bundle = getIntent().getExtras();
        loginInfo = mCacheUtils.get(LoginInfo.class);
        // The four values come from the launching screen's extras under these keys;
        // brotherHospital.hospitalId is used for both requests below and again at submission.
        brotherHospital = (BrotherHospital) bundle.getSerializable("BUNDLE_HOSPITAL");
        patient = (Patient) bundle.getSerializable("BUNDLE_PATIENT");
        recordId = bundle.getString("BUNDLE_RECORDID");
        interrogationId = bundle.getString("BUNDLE_INTERROGATIONID");
        presenter.getDepartments(brotherHospital.hospitalId);
        presenter.getReferralHospital(brotherHospital.hospitalId);
        if (brotherHospital != null) {
            titleBar.setTitle(TextUtils.isEmpty(brotherHospital.hospitalName) ? "" : brotherHospital.hospitalName);
        }
    }

    @OnClick({R.id.zl_phone, R.id.zl_date, R.id.zl_department, R.id.referral_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zl_phone:
                if (referralHospital != null && !TextUtils.isEmpty(referralHospital.phone)) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + referralHospital.phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.zl_date:
                showDatePicker();
                break;
            case R.id.zl_department:
                showDepartmentPicker();
                break;
            case R.id.referral_btn:
                // The department is checked first, then the date; each failure shows a toast and
                // returns without calling the presenter.
                if (TextUtils.isEmpty(departmentId)) {
                    toast("请选择科室");
                    return;
                }
                if (referralTime == 0) {
                    toast("请选择转诊时间");
                    return;
                }
                // Submits with the doctor and hospital ids from the cached login, the target
                // hospital id, the record and interrogation ids from the extras, and the chosen
                // time and department id.
                presenter.saveReferral(patient, loginInfo.doctorId, loginInfo.getHospitalId(), brotherHospital.hospitalId, recordId,interrogationId, referralTime, departmentId);
                break;
        }
    }

    @Override
    public void showError(String info) {
        toast(info);
    }

    @Override
    public void showReferralHospital(ReferralHospital referralHospital) {
        this.referralHospital = referralHospital;
        // Each detail row falls back to "未填写" when its value is null or empty, since
        // TextUtils.isEmpty covers both cases.
        zlType.setRightInfo(TextUtils.isEmpty(referralHospital.hospitalType) ? "未填写" : referralHospital.hospitalType);
        zlSetupTime.setRightInfo(TextUtils.isEmpty(referralHospital.build_date) ? "未填写" : referralHospital.build_date);
        zlAddress.setRightInfo(TextUtils.isEmpty(referralHospital.hospitalAddress) ? "未填写" : referralHospital.hospitalAddress);
        zlPhone.setRightInfo(TextUtils.isEmpty(referralHospital.phone) ? "未填写" : referralHospital.phone);
        tvContent.setText(TextUtils.isEmpty(referralHospital.hospitalremarks) ? "未填写" : referralHospital.hospitalremarks);
    }

    @Override
    public void showDepartments(List<Department> departments) {
        // Only stores the list. The picker reads it when opened and does nothing while it is still
        // null.
        this.departments = departments;
    }

    @Override
    public void showLoadingState() {
        // Confirms the submission and opens MainActivity with CLEAR_TOP, which removes activities
        // above an existing MainActivity in the task. It then finishes this screen with a slide
        // animation.
        toast("您的申请已提交");
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        finish();
    }

    /**
     * 显示科室选择对话框
     */
    private void showDepartmentPicker() {
        if (departments == null) return;
        final TwoRankWheelDialog dialog = new TwoRankWheelDialog(this) {

            @Override
            public String getTitle() {
                return "选择科室";
            }

            @Override
            public List<String> getFirstItems() {
                List<String> titles = new ArrayList<>();
                for (Department department : departments) {
                    titles.add(department.departmentsName);
                }
                return titles;
            }

            @Override
            public List<String> getSecondItems() {
                if (departments != null && departments.size() > 0) {
                    // The second column starts with the first department's children, matching the
                    // first column's initial selection.
                    childDepartments = departments.get(0).childList;
                }
                List<String> titles = new ArrayList<>();
                for (Department department : childDepartments) {
                    titles.add(department.departmentsName);
                }
                return titles;
            }
        };
        dialog.setListener(new TwoRankWheelDialog.TwoRankListener() {
            @Override
            public void onConfirm(String value1, int position1, int position2) {
                Department department;
                // A position2 of -1 means no second-level entry was picked, so the first-level
                // department is used. For example, with departments [A with children a1,a2; B with
                // none], choosing B leaves childDepartments empty, and a reported -1 selects B
                // itself.
                if (position2 != -1) {
                    department = childDepartments.get(position2);
                } else {
                    department = departments.get(position1);
                }
                departmentName = department.departmentsName;
                departmentId = department.departmentsId;
                zlDepartment.setRightInfo(departmentName);
            }

            @Override
            public void onFirstSelected(int position1) {
                // Keeps childDepartments in step with the first column, so a later onConfirm
                // indexes the children that are on screen.
                childDepartments = departments.get(position1).childList;
                List<String> titles = new ArrayList<>();
                for (Department department : childDepartments) {
                    titles.add(department.departmentsName);
                }
                dialog.setSecondItems(titles);
            }
        });
    }

    private void showDatePicker() {
        DatePickDialog dialog = new DatePickDialog(this) {
            @Override
            public String getTitle() {
                return "转诊时间";
            }
        };
        dialog.setOnDatePickDialogListener(new DatePickDialog.OnDatePickListener() {
            @Override
            public void onSure(String selectDate, long time) {
                zlDate.setRightInfo(selectDate);
                // Stores the picked time, and any nonzero value passes the submit check.
                referralTime = time;
            }
        });
    }


    @Override
    public void showReferralError(String info) {
        // Shows the message through the progress indicator, which hideLoadingState removes.
        showProg(info);
    }

    @Override
    public void hideLoadingState() {
        hideProg();
    }
}
