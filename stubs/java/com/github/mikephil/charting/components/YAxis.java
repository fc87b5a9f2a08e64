/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting, an SDK that no registry serves): a vertical
 * axis, with room kept above and below the data.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private final AxisDependency dependency;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    /** Room above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    /** Room below the lowest value, in percent of the range. */
    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
