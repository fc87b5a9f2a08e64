/*
 * Draws a horizontal track for the span min to max, overlays a coloured segment for the selected
 * sub-range with a round flag at each end, and prints five scale labels underneath. The
 * constructor reads colours, sizes and the span from XML attributes, and initPaint then builds
 * every paint once from those values. setRang checks a new sub-range against the span, stores it
 * and schedules a redraw. onDraw turns each value into pixels as width times (value minus min)
 * over the total range, so it depends on the mWidth that onMeasure sets.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.obdavia.hospital.uicore.R;

public class RangView extends View {

    private Paint mBgPaint, mRangPaint,  mFlagPaint;
    private Paint mTextPaint;
    private int mBgColor, mFlagColor, mRangColor, mTextColor;
    private int mTextSize, mBgSize, mFlagSize;
    /**
     * mTotalRange is max minus min, computed once in the constructor and used as the divisor for
     * every value-to-pixel mapping in onDraw.
     */
    private int max, min, mTotalRange;
    //mRangMax must not be bigger than max
    //mRangMin must not be smaller than min
    private int mRangMin, mRangMax ;
    /**
     * Appended to every scale label; setUNIT replaces it and turns null or empty input into an
     * empty string.
     */
    private String mUNIT = "Hz";


    private int mWidth, mHeight;
    /**
     * mTextHeight is set in initPaint from the text font metrics and positions the label baseline
     * below the flags.
     */
    private int mTextHeight, mTextWidht;


    public RangView(Context context) {
        this(context, null);
    }

    public RangView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Flags are 12dp circles, and the track is centred vertically within this height.
        mFlagSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, metrics);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangView, defStyle,0);

        mBgColor = a.getColor(R.styleable.RangView_lineBgColor, context.getResources().getColor(R.color.colorGray));
        mFlagColor = a.getColor(R.styleable.RangView_flagColor, context.getResources().getColor(R.color.colorOrange));
        mRangColor = a.getColor(R.styleable.RangView_rangColor, context.getResources().getColor(R.color.colorAccent));
        mTextColor = a.getColor(R.styleable.RangView_android_textColor,
                context.getResources().getColor(R.color.colorSubTitleText));

        mTextSize = a.getDimensionPixelSize(R.styleable.RangView_android_textSize,
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics));
        mBgSize = a.getDimensionPixelSize(R.styleable.RangView_lineBgSize,
                (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, metrics));

        // When the attributes are absent, the span is 0 to 100.
        max = a.getInt(R.styleable.RangView_android_max, 100);
        min = a.getInt(R.styleable.RangView_android_min, 0);

        mTotalRange = max - min;

        a.recycle();


        initPaint();
    }


    private void initPaint() {
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStrokeWidth(mBgSize);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setColor(mBgColor);

        mFlagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFlagPaint.setColor(mFlagColor);
        mFlagPaint.setStyle(Paint.Style.FILL);

        mRangPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRangPaint.setColor(mRangColor);
        mRangPaint.setStrokeWidth(mBgSize);
        mBgPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setColor(mTextColor);

        Paint.FontMetrics metrics1 = mTextPaint.getFontMetrics();
        // top is negative and bottom positive, so negating their sum gives the distance above the
        // baseline minus the distance below it.
        mTextHeight = - (int)(metrics1.top + metrics1.bottom);

    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centres the track within the flag height: a 36px flag and a 6px track give top 15, so
        // the track spans 15 to 21.
        int top = (mFlagSize - mBgSize) / 2;
        //draw rect
        canvas.drawRect(0, top, mWidth, top + mBgSize, mBgPaint);

        // Multiplying before dividing keeps integer precision. With width 400, span 0..100 and
        // range 25..75, left is 100 and right is the segment length 200, so the segment covers 100
        // to 300.
        int left = mWidth * (mRangMin - min) / mTotalRange;
        int right = mWidth * (mRangMax - mRangMin) / mTotalRange;
        canvas.drawRect(left, top, left + right, top + mBgSize, mRangPaint);

        // The minimum flag starts at the segment's left edge and extends one flag size to the
        // right.
        RectF minFlagRect = new RectF(left, 0, left + mFlagSize, mFlagSize);
        canvas.drawOval(minFlagRect, mFlagPaint);

        int maxLeft = mWidth * (mRangMax - min) / mTotalRange;
        // When the range reaches max, maxLeft equals the width, so the flag moves left by its own
        // size to stay inside the view; with width 400 and a range end of 75 it stays at 300.
        if (maxLeft > mWidth || maxLeft == mWidth)
            maxLeft -= mFlagSize;

        RectF maxFlagRect = new RectF(maxLeft, 0, maxLeft + mFlagSize, mFlagSize );
        canvas.drawOval(maxFlagRect, mFlagPaint);


        // Labels sit at quarter steps of max: max 100 gives 25, 50, 75 and 100, each right-aligned
        // so its text ends at value times width over max.
        int step = max / 4;
        for(int i = 0; i < 5; i++) {
            int value = i*step;
            if (i == 0) {
                // The first label is the fixed text 20 plus the unit, left-aligned at x 0 so it
                // starts at the view edge.
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(20 + mUNIT, 0, mFlagSize + mTextHeight*2, mTextPaint);
            } else {
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(value + mUNIT,  value * mWidth / max, mFlagSize + mTextHeight*2, mTextPaint);
            }
        }


    }

    public void setUNIT(String unit) {
        mUNIT = TextUtils.isEmpty(unit) ? "" : unit;
        postInvalidate();
    }

    public void setRang(int min, int max) {

        // Bounds are inclusive, and a single-point range is accepted; anything outside min..max,
        // or reversed, throws. Because it uses postInvalidate, callers may use it off the UI
        // thread.
        if (max > this.max || min < this.min || min > max)
            throw new IllegalArgumentException("error range");
        mRangMin = min;
        mRangMax = max;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Width follows the parent's size for EXACTLY and AT_MOST; for UNSPECIFIED the previous
        // mWidth, initially 0, is kept.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else {
            // Without an exact height, the view is just tall enough for the flags plus the label
            // baseline used in onDraw.
            mHeight = mFlagSize + 2*mTextHeight;
        }

        setMeasuredDimension(mWidth, mHeight);
    }
}
