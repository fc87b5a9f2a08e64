/*
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting, an SDK that no registry serves): draws
 * each set's entries as points joined by straight lines.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Always joins points with straight segments, a one density-pixel line and three density-pixel
 * circles, ignoring the set's mode and line width, whereas MPAndroidChart also draws stepped and
 * cubic lines.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawDataSet(Canvas canvas, DataSet<?> set, int setIndex) {
        float density = getResources().getDisplayMetrics().density;
        float lastX = Float.NaN;
        float lastY = Float.NaN;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (!isVisible(e)) {
                continue;
            }
            float x = toViewX(e.getX());
            float y = toViewY(e.getY());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(set.getColor(0));
            if (!Float.isNaN(lastX)) {
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(((LineDataSet) set).getCircleColor());
            canvas.drawCircle(x, y, 3 * density, paint);
            drawValue(canvas, set, setIndex, e, x, y);
            lastX = x;
            lastY = y;
        }
    }
}
