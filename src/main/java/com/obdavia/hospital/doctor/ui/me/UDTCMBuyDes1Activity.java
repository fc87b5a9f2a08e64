/*
 * Shows a static screen from the activity_tcmbuy_des1 layout. It binds only the title bar and
 * makes this activity, through what BaseActivity supplies, the listener for title-bar clicks.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class UDTCMBuyDes1Activity extends BaseActivity {


    @BindView(R.id.title_bar)
    Titlebar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcmbuy_des1);
        // Binding has to follow setContentView, because ButterKnife looks for title_bar in the
        // layout that is already inflated.
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
    }
}
