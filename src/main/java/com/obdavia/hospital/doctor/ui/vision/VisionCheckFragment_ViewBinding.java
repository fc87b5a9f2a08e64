/*
 * Fills VisionCheckFragment's eight view fields by id from the view inflated in onCreateView, and
 * nulls them all on unbind.
 */
package com.obdavia.hospital.doctor.ui.vision;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.VisionView;

public class VisionCheckFragment_ViewBinding implements Unbinder {
    private VisionCheckFragment target;

    /**
     * There is no single-argument form; the caller must pass the fragment's inflated root.
     */
    public VisionCheckFragment_ViewBinding(VisionCheckFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is of another class,
        // naming the field.
        target.tvBig = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tvBig'", TextView.class);
        target.vv = Utils.findRequiredViewAsType(source, R.id.vv, "field 'vv'", VisionView.class);
        target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
        target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", TextView.class);
    }

    @Override
    public void unbind() {
        VisionCheckFragment target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields stay null until it binds again.
        target.tvBig = null;
        target.vv = null;
        target.tvSmall = null;
        target.rv = null;
        target.top = null;
        target.left = null;
        target.right = null;
        target.bottom = null;
    }
}
