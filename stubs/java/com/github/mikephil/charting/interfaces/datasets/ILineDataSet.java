/*
 * Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting, an SDK that no registry serves): a set
 * of points joined by a line.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
