/*
 * Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting, an SDK that no registry serves): the
 * horizontal axis.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
