/*
 * Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting, an SDK that no registry serves): one bar of
 * a bar data set.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
