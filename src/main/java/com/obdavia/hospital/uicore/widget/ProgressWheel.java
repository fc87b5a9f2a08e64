/*
 * Keeps max, progress and rim colour, each setter storing its value and calling invalidate.
 * onMeasure asks for a 120 dp square, and onDraw draws the full rim circle first, then the
 * progress arc in colorPrimary over it inside the same bounds.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obdavia.hospital.uicore.R;

/**
 * A rim with an arc over it that grows clockwise from the top as progress goes from 0 to max.
 */
public class ProgressWheel extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int progress;
    private int rimColor;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimColor = getResources().getColor(R.color.colorLine);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Takes a colour value as drawn, not a resource id.
     */
    public void setRimColor(int rimColor) {
        this.rimColor = rimColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 120 dp unless the parent sets an exact size or a smaller limit.
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 8 * getResources().getDisplayMetrics().density;
        float side = Math.min(getWidth(), getHeight());
        // Inset by the whole stroke width so the 8 dp stroke, centred on the oval, stays inside;
        // the oval uses the smaller side, so a wide view draws it at the left.
        bounds.set(stroke, stroke, side - stroke, side - stroke);
        paint.setStrokeWidth(stroke);
        paint.setColor(rimColor);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        // Sweep is 360 * progress / max in float: 25 of 100 gives 90 degrees, starting at -90, the
        // top. A max of zero or less draws no arc and avoids dividing by zero.
        canvas.drawArc(bounds, -90, max > 0 ? 360f * progress / max : 0, false, paint);
    }
}
