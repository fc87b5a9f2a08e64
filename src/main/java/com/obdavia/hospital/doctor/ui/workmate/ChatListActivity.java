/*
 * Shows the activity_chat_list layout and binds its title bar, registering the activity as the
 * title bar's listener.
 */
package com.obdavia.hospital.doctor.ui.workmate;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class ChatListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Titlebar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
    }
}
