package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

/**
 * Plain description page, opened from the second description link on the buying screens.
 */
public class TCMBuyDes2Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcmbuy_des2);
        ((Titlebar) findViewById(R.id.title_bar)).setOnTitleBarListener(this);
    }
}
