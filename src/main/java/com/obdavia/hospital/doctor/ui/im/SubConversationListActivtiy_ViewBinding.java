/*
 * Binds SubConversationListActivtiy's single title bar field from a root view, by default the
 * window's decor view, and clears it again on unbind.
 */
package com.obdavia.hospital.doctor.ui.im;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class SubConversationListActivtiy_ViewBinding implements Unbinder {
    private SubConversationListActivtiy target;

    public SubConversationListActivtiy_ViewBinding(SubConversationListActivtiy target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubConversationListActivtiy_ViewBinding(SubConversationListActivtiy target, View source
    ) {
        this.target = target;

        // Throws when title_bar is absent from the layout or is not a Titlebar.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'",
                Titlebar.class);
    }

    @Override
    public void unbind() {
        SubConversationListActivtiy target = this.target;
        // unbind may run only once: the second call sees a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}
