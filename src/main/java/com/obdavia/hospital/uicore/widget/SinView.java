/*
 * Draws an optional square grid and a horizontal wave built from quadratic curves, whose
 * wavelength comes from an integer rate, and scrolls the wave left when animated. The constructor
 * reads colours, grid visibility and rate from attributes. initPaint then builds the paints, the
 * path and a three-second animator that turns its progress into a horizontal offset and requests
 * redraws. Each onDraw draws the grid, converts rate into a wave width with computeWaveWidth, and
 * rebuilds the path starting at minus the offset. Both the wave-width limits and the path length
 * come from the width and height set in onMeasure.
 */
package com.obdavia.hospital.uicore.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.obdavia.hospital.uicore.R;

public class SinView extends View {
    //View width and height
    private int width, height, minWaveWidth;
    //spacing of the background grid lines
    private float waveWidth;
    /**
     * Receives a callback when the animator starts and when it ends.
     */
    private OnSinViewListener listener;

    public void setOnSinviewListener(OnSinViewListener listener) {
        this.listener = listener;
    }

    public interface OnSinViewListener {
        void onStart();
        void onEnd();
    }

    private Paint sinPaint;
    private Paint bgPaint;
    private Path path;
    //animator to make sin move
    private ValueAnimator animator;

    //read from the attrs
    private int sinColor;
    private int bgLineColor;
    private boolean showBg;

    /**
     * The default of 20000 gives the narrowest wave; offset is the current leftward shift of the
     * wave in pixels.
     */
    private int rate = 20000;
    private float offset = 0;


    public SinView(Context context) {
        this(context, null);
    }

    public SinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SinView, defStyleAttr, 0);

        Resources resources =  context.getResources();

        sinColor = a.getColor(R.styleable.SinView_sinColor, resources.getColor(R.color.colorAccent));
        bgLineColor = a.getColor(R.styleable.SinView_bgLineColor, resources.getColor(R.color.colorLine));
        showBg = a.getBoolean(R.styleable.SinView_showBg, true);
        rate = a.getInt(R.styleable.SinView_rate, 20000);

        a.recycle();
        initPaint();
    }

    private void initPaint() {
        sinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sinPaint.setColor(sinColor);
        // The wave is a 2px outline, while the grid paint keeps its default stroke width.
        sinPaint.setStrokeWidth(2);
        sinPaint.setStyle(Paint.Style.STROKE);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgLineColor);


        // This field is the grid spacing of 16dp, not the wave width, which is computed on each
        // draw.
        waveWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getContext().getResources().getDisplayMetrics());

        path = new Path();

        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                // Over three seconds the offset grows from 0 to one full view width, shifting the
                // wave left by that amount.
                offset = f*width;
                postInvalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null)
                    listener.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null)
                    listener.onEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            // Width and height change only for EXACTLY specs; otherwise the previous values,
            // initially 0, are kept.
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        // The narrowest allowed wave is a thirtieth of the width, e.g. 20px for a 600px view.
        minWaveWidth = width / 30;
        setMeasuredDimension(width, height);
    }

    private void drawSinWave(Canvas canvas, float waveWidth) {
        if ( waveWidth <  minWaveWidth || waveWidth > width/2)
            throw new IllegalArgumentException("sinwidth is illegal ,too large or to small");

        // The path spans about three view widths, so it still covers the view after shifting left
        // by a full width. Width 600 and wave width 160 give 11 whole waves, about 1760px.
        int totalWave = (int) (width * 3 / waveWidth);

        path.rewind();
        int centerY = height / 2;
        // Starting at minus the offset makes the whole wave move left as the animator advances.
        float left = -offset;
        path.moveTo(left, centerY);
        for(int i = 0; i < totalWave; i++ ) {
            addSinSegment(path, waveWidth, 2 * centerY);
        }
        canvas.drawPath(path, sinPaint);

    }

    private void addSinSegment(Path path, float waveWidth, float waveHeight) {

        // Each call adds one full wave as two half-wave curves with opposite control offsets. A
        // quadratic curve peaks at half its control offset, so with waveHeight equal to the view
        // height the wave swings a quarter of the height above and below the centre.
        path.rQuadTo(waveWidth / 4, waveHeight / 2, waveWidth / 2, 0);
        path.rQuadTo(waveWidth / 4, -waveHeight / 2, waveWidth / 2, 0);

    }


    /**
     * Maps a rate of 20~20000 to a wave width between width / 2 and minWaveWidth.
     */
    private float computeWaveWidth(int rate) {
        if( rate > 20000  || rate < 20)
            throw new IllegalArgumentException("rate is illegal ,too large or to small");

        float absorb = width / 2;
        // With width 600, absorb is 300 and minWaveWidth is 20, so rate 10010 gives 300 -
        // 9990/19980 × 280 = 160.
        return  absorb - (rate - 20) /19980f * (absorb - minWaveWidth);
    }

    public void startAnimation() {
        // Starts one pass of the animation from offset 0; the animator sets no repeat count.
        animator.start();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //draw grid
        drawGrid(canvas);
        float waveWidth = computeWaveWidth(rate);
        drawSinWave(canvas, waveWidth);
    }

    private void drawGrid(Canvas canvas) {
        if (showBg) {
            // Uses the grid spacing field, not the wave width; lines start at 0 and repeat every
            // spacing across the view.
            for(int i = 0; i < width / this.waveWidth; i++) {
                canvas.drawLine(i * this.waveWidth, 0, i * this.waveWidth, height,bgPaint);
            }
            for(int i = 0; i < height / this.waveWidth; i++) {
                canvas.drawLine(0, i * this.waveWidth, width, i * this.waveWidth,bgPaint);
            }
        }
    }

    public void setRate(int rate) {
        // Only the lower bound is applied here; rates above 20000 are stored as given, and
        // computeWaveWidth checks them at the next draw.
        this.rate = rate < 20 ? 20 : rate;
        postInvalidate();
    }

    public int getRate() {
        return rate;
    }
}
