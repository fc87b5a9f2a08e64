/*
 * Looks up the guide activity's title bar, tab layout and pager in a view tree and assigns them to
 * its fields; unbind clears them again. Each lookup is required, so a layout missing any of the
 * three ids fails at bind time rather than later.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class HospitalGuideActivity_ViewBinding implements Unbinder {
    private HospitalGuideActivity activity;

    public HospitalGuideActivity_ViewBinding(HospitalGuideActivity activity) {
        // Defaults the search root to the window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    public HospitalGuideActivity_ViewBinding(HospitalGuideActivity activity, View source) {
        this.activity = activity;
        activity.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        activity.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        activity.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HospitalGuideActivity activity = this.activity;
        // A second call finds the activity already cleared and throws.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;

        activity.titleBar = null;
        activity.tablayout = null;
        activity.vp = null;
    }
}
