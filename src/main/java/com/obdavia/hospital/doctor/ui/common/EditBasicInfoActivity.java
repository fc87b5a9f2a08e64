/*
 * Lets a doctor enter a name, department and position for the hospital passed in the intent, then
 * bind to that hospital. Department and position lists load asynchronously from
 * DoctorInfoPresenter and are stored until a picker is opened. Each picker writes its chosen id
 * and name into fields that checkInput and the save call read. Saving goes through a confirmation
 * dialog to presenter.saveDoctor. When the presenter calls showLoading, the chosen values go into
 * the cached LoginInfo, the IM profile is updated and the app returns to MainActivity.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Department;
import com.obdavia.hospital.core.entry.Hospital;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Position;
import com.obdavia.hospital.core.presenter.common.DoctorInfoPresenter;
import com.obdavia.hospital.core.view.common.PositionView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.PositionPickDialog;
import com.obdavia.hospital.doctor.widget.TwoRankWheelDialog;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.SimpleEditDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class EditBasicInfoActivity extends BaseActivity implements PositionView {
    @BindView(R.id.titleBar)
    Titlebar titleBar;
    @BindView(R.id.zl_name)
    ZebraLayout zlName;
    @BindView(R.id.zl_department)
    ZebraLayout zlDepartment;
    @BindView(R.id.zl_position)
    ZebraLayout zlPosition;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    private DoctorInfoPresenter presenter;
    private LoginInfo loginInfo;
    private List<Department> departments;
    /**
     * Holds the sub-departments of the department the first wheel currently shows. getSecondItems,
     * onFirstSelected and onConfirm all share it, so a second-wheel position maps to the right
     * child.
     */
    private List<Department> childDepartments = new ArrayList<>();
    private List<Position> positions;
    private Hospital hospital;
    private String trueName;
    private String departmentId;
    private String departmentName;
    private String positionId;
    private String positionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_basic_info);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        Bundle extras = getIntent().getExtras();
        // The extras and BUNDLE_HOSPITAL must both be present; a missing hospital fails on the
        // next dereference.
        hospital = (Hospital) extras.getSerializable("BUNDLE_HOSPITAL");
        loginInfo = mCacheUtils.getModel(LoginInfo.class);
        // The hospital is copied into the in-memory LoginInfo at once, but it is only persisted by
        // saveModel in showLoading.
        loginInfo.hospitalId = hospital.hospitalId;
        loginInfo.hospitalName = hospital.hospitalName;


        presenter = new DoctorInfoPresenter(this);
        // A non-empty cached name is preselected, so it already passes the name check in
        // checkInput.
        if (!TextUtils.isEmpty(loginInfo.trueName)) {
            trueName = loginInfo.trueName;
            zlName.setRightInfo(trueName);
        }
        // Both lists arrive later through showDepartments and showPositions; until then, tapping
        // either picker row does nothing.
        presenter.loadDepartments(hospital.hospitalId);
        presenter.loadPositions(hospital.hospitalId);
    }

    @OnClick({R.id.btn_save, R.id.zl_name, R.id.zl_position, R.id.zl_department})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                if (checkInput()) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                    confirmDialog.setTitleText("提示");
                    confirmDialog.setInfoText("绑定医院后需申请解绑方可修改医院，是否确定绑定该医院？");
                    confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onSure() {
                            //绑定医院
                            presenter.saveDoctor(hospital.hospitalId, trueName, departmentId, positionId, loginInfo.doctorId, loginInfo.imUserId, false);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }
                break;
            case R.id.zl_name:
                showNameEditor();
                break;
            case R.id.zl_position:
                showPositionPicker();
                break;
            case R.id.zl_department:
                showDepartmentPicker();
                break;
        }
    }

    /**
     * Checks name, then department, then position, and toasts only the first missing one. For
     * example, a name with no department shows the department message and returns false without
     * checking position.
     */
    private boolean checkInput() {
        boolean isValidate = false;
        if (TextUtils.isEmpty(trueName)) {
            toast("姓名不能为空");
        } else if (TextUtils.isEmpty(departmentId)) {
            toast("科室不能为空");
        } else if (TextUtils.isEmpty(positionId)) {
            toast("职称不能为空");
        } else {
            isValidate = true;
        }
        return isValidate;
    }

    @Override
    public void showError(String message) {
        toast(message);
    }

    @Override
    public void showLoading() {
        // Commits the values picked on this screen to LoginInfo and persists them in one saveModel
        // call.
        loginInfo.trueName = trueName;
        loginInfo.departmentsId = departmentId;
        loginInfo.departmentsName = departmentName;
        loginInfo.positionaltitlesId = positionId;
        loginInfo.positionaltitlesName = positionName;
        loginInfo.hospitalId = hospital.hospitalId;
        loginInfo.status = "1";
        mCacheUtils.saveModel(loginInfo);
        // The IM profile is refreshed only when the IM client exists and the doctor has an IM id.
        // A null or empty name or icon becomes an empty string, so Uri.parse never receives null.
        if(RongIM.getInstance()!=null&&!TextUtils.isEmpty(loginInfo.imUserId)) {
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(loginInfo.imUserId,TextUtils.isEmpty(loginInfo.trueName)?"":loginInfo.trueName, Uri.parse(TextUtils.isEmpty(loginInfo.thumbnailIcon)?"":loginInfo.thumbnailIcon)));
        }
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with NEW_TASK returns to an existing MainActivity and clears the screens above
        // it, or starts a new one; finish then closes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();

    }

    @Override
    public void showPositions(List<Position> positions) {
        this.positions = positions;
    }

    /**
     * Tapping before showPositions has run does nothing, because positions is still null.
     */
    private void showPositionPicker() {
        if (positions != null) {
            PositionPickDialog positionPickDialog = new PositionPickDialog(EditBasicInfoActivity.this);
            positionPickDialog.setPositions(positions);
            positionPickDialog.setListener(new PositionPickDialog.PositionSelectListener() {
                @Override
                public void onPositionSelected(Position position) {
                    positionName = position.positionaltitlesName;
                    positionId = position.positionaltitlesId;
                    zlPosition.setRightInfo(positionName);
                }
            });
        }

    }

    @Override
    public void showDepartments(List<Department> departments) {
        this.departments = departments;

    }

    private void showDepartmentPicker() {
        if (departments != null) {

            final TwoRankWheelDialog twoRankWheelDialog = new TwoRankWheelDialog(this) {
                @Override
                public String getTitle() {
                    return "选择科室";
                }

                @Override
                public List<String> getFirstItems() {
                    List<String> firstItems = new ArrayList<>();

                    for (Department department : departments) {
                        firstItems.add(department.departmentsName);
                    }

                    return firstItems;
                }

                @Override
                public List<String> getSecondItems() {
                    if (departments != null && departments.size() > 0) {
                        // The second wheel starts with the children of the first department,
                        // matching the first wheel's initial position 0.
                        childDepartments = departments.get(0).childList;
                    }
                    List<String> secondItems = new ArrayList<>();
                    for (Department department : childDepartments) {
                        secondItems.add(department.departmentsName);
                    }
                    return secondItems;
                }
            };

            twoRankWheelDialog.setListener(new TwoRankWheelDialog.TwoRankListener() {
                @Override
                public void onConfirm(String firstItem, int firstPosition, int secondPosition) {
                    Department department;
                    // A second position of -1 means no child was chosen, so the top-level
                    // department is used. For example, first 2 and second -1 picks
                    // departments.get(2), while first 2 and second 1 picks the second child of
                    // that department.
                    if (secondPosition != -1) {
                        department = childDepartments.get(secondPosition);
                    } else {
                        department = departments.get(firstPosition);
                    }
                    departmentName = department.departmentsName;
                    departmentId = department.departmentsId;
                    zlDepartment.setRightInfo(departmentName);
                }

                @Override
                public void onFirstSelected(int i) {
                    // Swaps childDepartments to the selected department's children and rebuilds
                    // the second wheel from them, which keeps onConfirm's index in step.
                    childDepartments = departments.get(i).childList;
                    List<String> secondItems = new ArrayList<>();
                    for (Department department : childDepartments) {
                        secondItems.add(department.departmentsName);
                    }
                    twoRankWheelDialog.setSecondItems(secondItems);
                }
            });
        }
    }

    @Override
    public void showMessage(String message) {
        showProg(message);
    }

    @Override
    public void hideLoading() {
        hideProg();
    }

    private void showNameEditor() {
        SimpleEditDialog simpleEditDialog = new SimpleEditDialog(EditBasicInfoActivity.this) {
            @Override
            public String getTitle() {
                return "修改姓名";
            }

            @Override
            public boolean validate(String inputString) {
                // Any text passes validation; empty input is instead ignored in onConfirm, which
                // leaves the previous name in place.
                return true;
            }
        };

        simpleEditDialog.setListener(new SimpleEditDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String inputString) {
                if (!TextUtils.isEmpty(inputString)) {
                    trueName = inputString;
                    zlName.setRightInfo(trueName);
                }
            }
        });

        simpleEditDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter only when onCreate got far enough to create it.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
