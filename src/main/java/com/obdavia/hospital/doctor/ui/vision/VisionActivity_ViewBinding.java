/*
 * Fills VisionActivity's title bar, tab layout and pager fields by id, and clears them on unbind.
 */
package com.obdavia.hospital.doctor.ui.vision;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class VisionActivity_ViewBinding implements Unbinder {
    private VisionActivity target;

    public VisionActivity_ViewBinding(VisionActivity target) {
        // Searches the window's decor view, which holds the layout once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public VisionActivity_ViewBinding(VisionActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, naming the field in the
        // message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        VisionActivity target = this.target;
        // Unbinding twice throws, as the target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tl = null;
        target.vp = null;
    }
}
