/*
 * Binds ChatListActivity's title bar by id as a required Titlebar and clears it again on unbind.
 */
package com.obdavia.hospital.doctor.ui.workmate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class ChatListActivity_ViewBinding implements Unbinder {
    private ChatListActivity target;

    public ChatListActivity_ViewBinding(ChatListActivity target) {
        // Without an explicit root, the lookup runs against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChatListActivity_ViewBinding(ChatListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    }

    @Override
    public void unbind() {
        ChatListActivity target = this.target;
        // unbind may run once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
