/*
 * Shows a static explanation page for signing, whose only wired behaviour is the title bar.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class SignExplainActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Titlebar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_explain);
        ButterKnife.bind(this);
        // The activity itself is the title bar's listener, so title bar actions such as back are
        // handled by BaseActivity.
        titleBar.setOnTitleBarListener(this);
    }
}
