/*
 * Looks up the fragment's RecyclerView and banner in the inflated layout and assigns them to its
 * fields; unbind() sets them back to null and throws IllegalStateException if called again.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.youth.banner.Banner;

public class FloorGuideFragment_ViewBinding implements Unbinder {
    private FloorGuideFragment target;

    public FloorGuideFragment_ViewBinding(FloorGuideFragment target, View source) {
        this.target = target;

        target.rvBulding = Utils.findRequiredViewAsType(source, R.id.rv_bulding, "field 'rvBulding'", RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    }

    @Override
    public void unbind() {
        FloorGuideFragment target = this.target;
        // target doubles as the bound flag: it is null only after a completed unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBulding = null;
        target.bannerView = null;
    }
}
