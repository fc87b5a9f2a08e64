/*
 * Hosts the IM conversation list fragment inside frame_layout, under a title bar whose events go
 * back to this activity. The fragment is given the launching intent's data URI, when there is one,
 * before it is added.
 */
package com.obdavia.hospital.doctor.ui.im;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * Conversation list opened through the rong://.../conversationlist link: the IM list fragment in frame_layout,
 * showing the conversation types the link's query names.
 */
public class ConversationListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // already added, so adding again here would stack a second list.
        if (savedInstanceState == null) {
            ConversationListFragment fragment = new ConversationListFragment();
            if (getIntent().getData() != null) {
                fragment.setUri(getIntent().getData());
            }
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, fragment).commit();
        }
    }
}
