/*
 * Shows the subconversationlist layout and, once ButterKnife has bound the title bar, registers
 * the activity itself as the title bar's listener.
 */
package com.obdavia.hospital.doctor.ui.im;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class SubConversationListActivtiy extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subconversationlist);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
    }

}
