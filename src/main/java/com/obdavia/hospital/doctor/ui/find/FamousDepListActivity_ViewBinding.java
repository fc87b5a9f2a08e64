/*
 * Connects FamousDepListActivity's title bar, list and refresh layout fields to the views with
 * matching ids, and clears them on unbind. The one-argument form searches from the window's decor
 * view, and a binding can be unbound only once.
 */
package com.obdavia.hospital.doctor.ui.find;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import butterknife.internal.Utils;

public class FamousDepListActivity_ViewBinding implements Unbinder {
    private FamousDepListActivity target;

    public FamousDepListActivity_ViewBinding(FamousDepListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FamousDepListActivity_ViewBinding(FamousDepListActivity target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, when the id is absent or the view's class
        // does not match.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FamousDepListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw rather than silently repeat.
        this.target = null;

        target.titleBar = null;
        target.rv = null;
        target.swipeRefresh = null;
    }
}
