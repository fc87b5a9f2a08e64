/*
 * Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting, an SDK that no registry serves): the
 * drawing area a value formatter is told about; the stand-in chart keeps its drawing area itself.
 */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
