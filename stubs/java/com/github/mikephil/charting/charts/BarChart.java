/*
 * Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting, an SDK that no registry serves): draws its
 * entries as plain bars.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return getData();
    }

    @Override
    protected void drawDataSet(Canvas canvas, DataSet<?> set, int setIndex) {
        float half = xUnitWidth() * 0.85f / 2;
        float base = toViewY(Math.max(getYLow(), 0f));
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (!isVisible(e)) {
                continue;
            }
            float x = toViewX(e.getX());
            float top = toViewY(e.getY());
            paint.setColor(set.getColor(i));
            canvas.drawRect(x - half, Math.min(top, base), x + half, Math.max(top, base), paint);
            // A label always sits 6 pixels above its value's end, so on a negative bar it falls
            // inside the bar; the library's renderer puts it below.
            drawValue(canvas, set, setIndex, e, x, top);
        }
    }
}
