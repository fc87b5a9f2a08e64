/*
 * Binds ChronicManagerFragment's list, refresh layout, side bar and letter text fields to views in
 * the inflated layout, and clears them again on unbind.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class ChronicManagerFragment_ViewBinding implements Unbinder {
    private ChronicManagerFragment target;

    /**
     * Each lookup fails with an error naming the field when the id is missing or the view has
     * another type, so layout ids and field types must match.
     */
    public ChronicManagerFragment_ViewBinding(ChronicManagerFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SideBar.class);
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    }

    @Override
    public void unbind() {
        ChronicManagerFragment target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.swipeRefresh = null;
        target.sb = null;
        target.tvShow = null;
    }
}
