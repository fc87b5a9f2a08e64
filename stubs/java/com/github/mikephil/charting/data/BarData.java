/*
 * Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting, an SDK that no registry serves): the bar
 * sets of a bar chart.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    public BarData() {
        super();
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }
}
