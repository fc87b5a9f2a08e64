/*
 * Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting, an SDK that no registry serves): a
 * chart view that holds its data, axes, description and settings. Its drawing is plain: the visible part of the
 * data scaled into the view, with value labels, or the no-data text; no touch gestures, no animation.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T data;
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground = true;
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoom = true;
    private boolean dragEnabled = true;
    private float visibleXRangeMaximum = Float.NaN;
    private float visibleYRangeMaximum = Float.NaN;
    private float viewLeftX = Float.NaN;
    private float xLow;
    private float xHigh;
    private float yLow;
    private float yHigh;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** At most this much of the x range is shown at once. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        invalidate();
    }

    public void setVisibleYRangeMaximum(float range, YAxis.AxisDependency axis) {
        visibleYRangeMaximum = range;
    }

    /** Scrolls the view so that its left edge is at xValue. */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        viewLeftX = xValue;
        invalidate();
    }

    /** Takes changed data into account. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** The stand-in doesn't animate: the chart is drawn at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        xLow = Float.isNaN(viewLeftX) ? data.getXMin() : Math.max(viewLeftX, data.getXMin());
        xHigh = Float.isNaN(visibleXRangeMaximum) ? data.getXMax() : xLow + visibleXRangeMaximum;
        float range = Math.max(data.getYMax() - data.getYMin(), 1f);
        yLow = axisLeft.getAxisMinimum(data.getYMin() - range * axisLeft.getSpaceBottom() / 100f);
        yHigh = axisLeft.getAxisMaximum(data.getYMax() + range * axisLeft.getSpaceTop() / 100f);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, (DataSet<?>) data.getDataSetByIndex(i), i);
        }
        if (description.isEnabled() && description.getText() != null) {
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - 8, getHeight() - 8, paint);
        }
    }

    /** Draws one data set with the helpers below. */
    protected abstract void drawDataSet(Canvas canvas, DataSet<?> set, int setIndex);

    /** The view x of a value on the x axis, with half an x unit of room at either end. */
    protected float toViewX(float x) {
        float units = Math.max(xHigh - xLow, 0f) + 1f;
        return (x - xLow + 0.5f) / units * getWidth();
    }

    /** The width of one x unit in the view. */
    protected float xUnitWidth() {
        return getWidth() / (Math.max(xHigh - xLow, 0f) + 1f);
    }

    protected float toViewY(float y) {
        float range = yHigh - yLow == 0 ? 1f : yHigh - yLow;
        return getHeight() - (y - yLow) / range * getHeight();
    }

    protected float getYLow() {
        return yLow;
    }

    protected boolean isVisible(Entry e) {
        return e.getX() >= xLow - 0.5f && e.getX() <= xHigh + 0.5f;
    }

    /** Draws the value label of an entry above the point, when the set draws values. */
    protected void drawValue(Canvas canvas, DataSet<?> set, int setIndex, Entry e, float x, float y) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        String text = set.getValueFormatter() != null
                ? set.getValueFormatter().getFormattedValue(e.getY(), e, setIndex, null)
                : String.valueOf(e.getY());
        paint.setColor(set.getValueTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
        canvas.drawText(text, x, y - 6, paint);
    }
}
