/*
 * Lets the user pick patients from a list passed in by the caller, with a letter side bar for
 * jumping through it. The chosen patients are handed back to the caller as an activity result. No
 * request is made here; the selection lives in PatientAdapter.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.PatientAdapter;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.EmptyRecyclerView;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;

public class SelectPatientNewGroupActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    EmptyRecyclerView rv;
    @BindView(R.id.sb)
    SideBar sb;
    @BindView(R.id.tv_show)
    TextView tvShow;

    private ArrayList<Patient> patients;
    private PatientAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_patient_new_group);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Assumes extras and a non-null patient list under BUNDLE_PATIENTS.
        patients = (ArrayList<Patient>) getIntent().getExtras().getSerializable("BUNDLE_PATIENTS");
        adapter = new PatientAdapter(patients, mContext);
        titleBar.setOnTitleBarListener(this);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        // The side bar is only set up and shown when there is at least one patient.
        if (patients.size() > 0) {
            sb.setVisibility(View.VISIBLE);
            sb.setTextView(tvShow);
            sb.setOnTouchingLetterChangedListener(new SideBar.LetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    // Uses the first character of the touched label. findPositionByLetter returns
                    // -1 when nothing matches; otherwise that item is scrolled to the top with
                    // offset 0.
                    int position = adapter.findPositionByLetter(s.charAt(0));
                    if (position != -1) {
                        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    }
                }
            });
        }
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        ArrayList<Patient> selectedPatients = adapter.getSelectedPatients();
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_PATIENTS", selectedPatients);
        data.putExtras(bundle);
        // Result code 258 carries the selection under BUNDLE_PATIENTS, even when it is empty.
        setResult(258, data);
        finishLayout();
    }
}
