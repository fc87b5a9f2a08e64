/*
 * Fills FocusGroupsFragment's two ButterKnife-bound view fields from the inflated layout, and
 * unbind clears them again, so the fragment stops holding the views.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;

public class FocusGroupsFragment_ViewBinding implements Unbinder {
    private FocusGroupsFragment target;

    public FocusGroupsFragment_ViewBinding(FocusGroupsFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails when the layout has no view with this id or
        // it has another type, so the layout and field types must stay in step.
        target.elv = Utils.findRequiredViewAsType(source, R.id.elv, "field 'elv'", ExpandableListView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FocusGroupsFragment target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.elv = null;
        target.swipeRefresh = null;
    }
}
