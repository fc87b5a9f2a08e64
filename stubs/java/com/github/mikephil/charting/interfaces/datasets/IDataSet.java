/*
 * Stand-in for MPAndroidChart's IDataSet (com.github.mikephil.charting, an SDK that no registry serves): what a
 * chart's data asks of each of its sets.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    boolean addEntry(T entry);

    int getColor(int index);

    void setValueTextSize(float size);

    void setValueFormatter(IValueFormatter formatter);
}
