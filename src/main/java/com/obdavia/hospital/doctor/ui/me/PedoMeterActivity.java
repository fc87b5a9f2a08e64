/*
 * Hosts PedometerFragment in the fl_content container under the title bar.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

/**
 * 我的计步: hosts PedometerFragment, the weekly step statistics of the logged-in doctor.
 */
public class PedoMeterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedo_meter);
        ((Titlebar) findViewById(R.id.title_bar)).setOnTitleBarListener(this);
        // On recreation the fragment manager restores the earlier fragment itself, so adding only
        // on a fresh start keeps a single PedometerFragment in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new PedometerFragment())
                    .commit();
        }
    }
}
