/*
 * Shows a selectable list of the patients passed in by the caller. The title bar's right button
 * submits a comma-joined id list for the group through GroupRequestPresenter. In add mode the
 * chosen patients are appended to the group's current patients and the whole list is sent.
 * Otherwise only the chosen ones are sent, with a boolean telling the presenter which mode
 * applies. Presenter callbacks toast and close on success, and show errors as toast or progress
 * text.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Group;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.GroupRequestPresenter;
import com.obdavia.hospital.core.view.index.CommonRequestView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.PatientAdapter;
import com.obdavia.hospital.uicore.widget.EmptyRecyclerView;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;

public class SelectPatientActivity extends BaseActivity implements CommonRequestView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    EmptyRecyclerView rv;

    private ArrayList<Patient> patients;
    private ArrayList<Patient> groupPatients;
    private PatientAdapter adapter;
    private GroupRequestPresenter presenter;
    private LoginInfo loginInfo;
    private String parentId;
    private boolean addMode;
    private Group group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_patient);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        loginInfo = mCacheUtils.get(LoginInfo.class);
        presenter = new GroupRequestPresenter(this);
        Bundle bundle = getIntent().getExtras();
        // Extras are read without a null check, so the caller must supply a bundle with these
        // keys.
        patients = (ArrayList<Patient>) bundle.getSerializable("BUNDLE_PATIENTS");
        groupPatients = (ArrayList<Patient>) bundle.getSerializable("BUNDLE_GROUP_PATIENT");
        group = (Group) bundle.getSerializable("BUNDLE_GROUP");
        addMode = bundle.getBoolean("BUNDLE_ISADD");
        parentId = bundle.getString("BUNDLE_PARENTID");
        adapter = new PatientAdapter(patients, mContext);
        titleBar.setOnTitleBarListener(this);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // The empty view is shown when the patient list has no items.
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        ArrayList<Patient> selectedPatients = adapter.getSelectedPatients();
        // With nothing selected the screen closes without any request.
        if (selectedPatients.size() > 0) {
            if (addMode) {
                // addAll changes the list taken from the bundle in place, so each press appends
                // the current selection again.
                groupPatients.addAll(selectedPatients);
                presenter.submitGroupRequest(group.groupId, joinUserIds(groupPatients), true);
            } else {
                presenter.submitGroupRequest(group.groupId, joinUserIds(selectedPatients), false);
            }
        } else {
            finishLayout();
        }
    }

    /**
     * Joins userId values with commas and no trailing comma, e.g. [u1, u2] gives "u1,u2"; an empty
     * list gives an empty string.
     */
    private String joinUserIds(ArrayList<Patient> selectedPatients) {
        String selectedIds = "";
        for (int i = 0; i < selectedPatients.size(); i++) {
            if (i == selectedPatients.size() - 1) {
                selectedIds += selectedPatients.get(i).userId;
            } else {
                selectedIds += selectedPatients.get(i).userId + ",";
            }
        }
        return selectedIds;
    }

    @Override
    public void showLoadingState() {
        // This is the success callback here: it toasts and closes the screen.
        toast("修改成功");
        finishLayout();
    }

    @Override
    public void showRequestError(String error) {
        showProg(error);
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
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
