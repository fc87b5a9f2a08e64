/*
 * Fills ConversationListActivity's title bar and frame layout fields from a root view, by default
 * the window's decor view, and throws if either view is missing or has the wrong type. unbind
 * nulls both fields and the stored target, so calling it twice throws IllegalStateException.
 */
package com.obdavia.hospital.doctor.ui.im;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class ConversationListActivity_ViewBinding implements Unbinder {
    private ConversationListActivity target;

    public ConversationListActivity_ViewBinding(ConversationListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConversationListActivity_ViewBinding(ConversationListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'",
                Titlebar.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'",
                FrameLayout.class);
    }

    @Override
    public void unbind() {
        ConversationListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.frameLayout = null;
    }
}
