/*
 * Connects AllWorkMateFragmet's annotated view fields to views in an inflated layout and wires the
 * root row's click to onViewClicked. The constructor looks up each view by id as a required view
 * of the expected type; unbind clears those fields, detaches the click listener and can run only
 * once.
 */
package com.obdavia.hospital.doctor.ui.workmate;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.MyExpandaleListView;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class AllWorkMateFragmet_ViewBinding implements Unbinder {
    private AllWorkMateFragmet target;

    public AllWorkMateFragmet_ViewBinding(final AllWorkMateFragmet target, View source) {
        this.target = target;

        target.exlv = Utils.findRequiredViewAsType(source, R.id.exlv, "field 'exlv'", MyExpandaleListView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        View view;
        // The root row needs a single lookup shared by the field cast and the click listener, so
        // the raw view is fetched first and kept in rootLinearView for unbind.
        view = Utils.findRequiredView(source, R.id.root_linear, "field 'rootLinear' and method 'onViewClicked'");
        target.rootLinear = Utils.castView(view, R.id.root_linear, "field 'rootLinear'", LinearLayout.class);
        rootLinearView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AllWorkMateFragmet target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exlv = null;
        target.swipeRefresh = null;
        target.rv = null;
        target.tvGroupName = null;
        target.ivArrow = null;
        target.tvCount = null;
        target.rootLinear = null;

        // Detaching the listener drops its reference back to the fragment.
        rootLinearView.setOnClickListener(null);
        rootLinearView = null;
    }

    private View rootLinearView;
}
