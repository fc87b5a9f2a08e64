/*
 * Looks up the fragment's iv and barChart views in the inflated layout when constructed, and
 * unbind() sets both fields back to null.
 */
package com.obdavia.hospital.doctor.ui.vitalCapacity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.github.mikephil.charting.charts.BarChart;

public class VitalCapacityFragment_ViewBinding implements Unbinder {
    private VitalCapacityFragment target;

    public VitalCapacityFragment_ViewBinding(VitalCapacityFragment target, View source) {
        this.target = target;

        // ButterKnife throws when the id is missing or the view has a different type.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    }

    @Override
    public void unbind() {
        VitalCapacityFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.barChart = null;
    }
}
