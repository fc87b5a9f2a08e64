/*
 * Menu screen that opens one of three screens through go(): patients' health records, outpatient
 * records, or the mass message screen. The activity is the click listener for all three rows and
 * also the listener for its own title bar.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.view.View;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

/**
 * 健康管理: opens the patients' health records, the outpatient records and the mass message to
 * patients.
 */
public class HealthManagerActivity extends BaseActivity implements View.OnClickListener {

    Titlebar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_manager);
        titleBar = (Titlebar) findViewById(R.id.title_bar);
        titleBar.setOnTitleBarListener(this);
        findViewById(R.id.zr_health_record).setOnClickListener(this);
        findViewById(R.id.zr_consult_record).setOnClickListener(this);
        findViewById(R.id.zr_mass_msg).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. Only the three rows registered in onCreate have this listener,
        // and any other id falls through with no action.
        switch (v.getId()) {
            case R.id.zr_health_record:
                go(HealthRecordPatientListActivity.class);
                break;
            case R.id.zr_consult_record:
                go(ConsultRecordActivity.class);
                break;
            case R.id.zr_mass_msg:
                go(MassMsgActivity.class);
                break;
        }
    }
}
