/*
 * Binds ConsultActivity's title bar, list and refresh layout fields to views by id and clears
 * those fields on unbind.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class ConsultActivity_ViewBinding implements Unbinder {
    private ConsultActivity target;

    /**
     * Searches the window's decor view, so it only finds the views after setContentView has run.
     */
    public ConsultActivity_ViewBinding(ConsultActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ConsultActivity_ViewBinding(ConsultActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing or the view type
        // differs.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ConsultActivity target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rv = null;
        target.swipeRefresh = null;
    }
}
