/*
 * Connects the fragment's list and refresh layout to views found by id in its inflated view, and
 * clears them on unbind.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class DrugConsultationFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws.
     */
    private DrugConsultationFragment fragment;

    public DrugConsultationFragment_ViewBinding(DrugConsultationFragment fragment, View view) {
        this.fragment = fragment;
        // Throws, naming the field, if an id is missing or its view has the wrong type.
        fragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", ZRecyclerView.class);
        fragment.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DrugConsultationFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        target.rv = null;
        target.swipeRefresh = null;
    }
}
