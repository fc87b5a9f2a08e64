/*
 * Binds the four views FocusGroupsSelectContactActivity uses, namely the title bar, the patient
 * list, the letter side bar and the TextView handed to the side bar, by their layout ids, and
 * unbind nulls them so the activity no longer holds those views. The one-argument constructor
 * searches from the window's decor view, so binding must happen after setContentView, as the
 * activity's onCreate does.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.EmptyRecyclerView;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class FocusGroupsSelectContactActivity_ViewBinding implements Unbinder {
    private FocusGroupsSelectContactActivity target;

    public FocusGroupsSelectContactActivity_ViewBinding(FocusGroupsSelectContactActivity target) {
        // Roots the view lookup at the window's decor view, which holds the layout set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public FocusGroupsSelectContactActivity_ViewBinding(FocusGroupsSelectContactActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", EmptyRecyclerView.class);
        target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SideBar.class);
        // Every field here is required; a layout without one of these ids fails at bind time
        // instead of later.
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    }

    @Override
    public void unbind() {
        FocusGroupsSelectContactActivity target = this.target;
        // Guards against a second unbind after target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv = null;
        target.sb = null;
        target.tvShow = null;
    }
}
