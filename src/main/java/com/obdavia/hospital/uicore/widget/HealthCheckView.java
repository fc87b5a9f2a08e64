/*
 * Draws on each onDraw from three fields, text, textColor and innerCircleColor, with both colours
 * starting as colorGray. Each setter stores a value and calls invalidate so the next draw picks it
 * up. The outer ring is always colorLine, and every size scales from the smaller half-side of the
 * view.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.obdavia.hospital.uicore.R;

/**
 * Round button: an outer ring, an inner ring and the text in the middle. The colour setters take
 * colour resource ids.
 */
public class HealthCheckView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "十";
    private int textColor;
    private int innerCircleColor;

    public HealthCheckView(Context context) {
        this(context, null);
    }

    public HealthCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColor = getResources().getColor(R.color.colorGray);
        innerCircleColor = textColor;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int colorResId) {
        textColor = getResources().getColor(colorResId);
        invalidate();
    }

    public void setInnerCircleColor(int colorResId) {
        innerCircleColor = getResources().getColor(colorResId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves 4 dp to the edge so the strokes stay inside: a 100 px square at density 2 gives
        // 50 - 8 = 42 px.
        float radius = Math.min(cx, cy) - 4 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(getResources().getColor(R.color.colorLine));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStrokeWidth(4 * density);
        paint.setColor(innerCircleColor);
        // The inner ring sits at 80% of the radius with a thicker 4 dp stroke.
        canvas.drawCircle(cx, cy, radius * 0.8f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        // Text size follows the ring: a 42 px radius gives 16.8 px text.
        paint.setTextSize(radius * 0.4f);
        // ascent is negative, so subtracting half of descent plus ascent lowers the baseline to
        // centre the glyphs on cy; a null text draws an empty string.
        canvas.drawText(text == null ? "" : text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
