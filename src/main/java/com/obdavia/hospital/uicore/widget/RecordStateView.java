/*
 * Draws a stroked circle in a square view, with a main text and a unit text placed side by side
 * across its centre. The constructor reads colours, sizes and both strings from XML attributes and
 * creates the three paints. Colour and size are applied to those paints by refreshPaint at the
 * start of every onDraw, so setText, setTextColor and setCircleColor only change fields and
 * request a redraw. onMeasure forces the height to equal the width, and onDraw uses both values to
 * centre the circle and the texts.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.obdavia.hospital.uicore.R;

public class RecordStateView extends View {

    //the main text color,drawText by mTextPaint
    private int mTextColor;
    //the main text size, drawText by mTextPaint
    private int mTextSize;
    //the main text drawText by mTextPaint
    private String mText = "";

    //the unit color, drawText by mUnitPaint
    private int mUnitColor;
    //the unit size, drawText by mUnitPaint
    private int mUnitSize;
    //the unit drawText by mUnitPaint
    private String mUnitText = "";

    //the outer circle color, drawn by mCirclePaint
    private int mCircleColor;
    //the outer circle stroke width, drawn by mCirclePaint
    private int mCircleStrokeSize;

    /**
     * mWidth and mHeight are the size set in onMeasure; they are equal after every measure pass.
     */
    private int mWidth;
    private int mHeight;
    private Paint mCirclePaint;
    private Paint mTextPaint;
    private Paint mUnitPaint;
    /**
     * Font metrics are cached by refreshPaint and used in onDraw to centre each text's baseline
     * vertically.
     */
    private Paint.FontMetrics mTextMetrics;
    private Paint.FontMetrics mUnitMetrics;

    public RecordStateView(Context context) {
        this(context, null);
    }

    public RecordStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecordStateView,
                defStyleAttr, 0);

        Resources res = context.getResources();

        mCircleColor = a.getColor(R.styleable.RecordStateView_circleColor,
                res.getColor(R.color.colorAccent));
        // Stroke width defaults to 1 pixel when the attribute is unset.
        mCircleStrokeSize = a.getDimensionPixelOffset(R.styleable.RecordStateView_circleStrokeSize,
                1);

        mTextColor = a.getColor(R.styleable.RecordStateView_keyTextColor,
                res.getColor(R.color.colorAccent));
        mTextSize = a.getDimensionPixelSize(R.styleable.RecordStateView_keyTextSize,
                (int)res.getDimension(R.dimen.text_title));
        mText = a.getString(R.styleable.RecordStateView_keyText);

        mUnitColor = a.getColor(R.styleable.RecordStateView_unitColor,
                res.getColor(R.color.colorAccent));
        mUnitSize = a.getDimensionPixelSize(R.styleable.RecordStateView_unitSize,
                (int)res.getDimension(R.dimen.text_title));
        mUnitText = a.getString(R.styleable.RecordStateView_unitText);

        // getString returns null for an unset attribute; replacing it with an empty string keeps
        // getTextBounds and drawText in onDraw from receiving null.
        if (mText == null)
            mText = "";
        if (mUnitText == null )
            mUnitText = "";

        a.recycle();

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mUnitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);



    }

    /**
     * Runs on every draw, so colour and size changes made through the setters are picked up
     * without recreating the paints.
     */
    private void refreshPaint() {
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(mCircleStrokeSize);

        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextMetrics = mTextPaint.getFontMetrics();

        mUnitPaint.setColor(mUnitColor);
        mUnitPaint.setTextSize(mUnitSize);
        mUnitPaint.setTextAlign(Paint.Align.LEFT);
        mUnitMetrics = mUnitPaint.getFontMetrics();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else {
            // Without an exact width, the default width already computed by super.onMeasure is
            // used.
            mWidth = getMeasuredWidth();
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        }
        // The height always ends equal to the width, whatever the height spec, so the view is
        // square.
        if (mHeight != mWidth)
            mHeight = mWidth;

        setMeasuredDimension(mWidth, mHeight);
    }






    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        refreshPaint();

        // The radius insets the stroke twice from the width: width 200 and stroke 4 give radius
        // 96.
        int go = (mWidth - mCircleStrokeSize * 2) / 2;
        canvas.drawCircle(mWidth/2, mHeight/2, go, mCirclePaint);

        Rect textBox = new Rect();
        mTextPaint.getTextBounds(mText, 0, mText.length(), textBox);
        Rect unitBox = new Rect();
        mUnitPaint.getTextBounds(mUnitText, 0, mUnitText.length(), unitBox);

        float fm1Height = mTextMetrics.top  + mTextMetrics.bottom;
        // top is negative and bottom positive, so subtracting half their sum moves the baseline
        // until the glyph box is centred on the view's middle.
        int baseLine = (int)(mHeight/2 - ((fm1Height)/2));

        // The pair is centred on the middle, with 8px pushed outward on each side. With width 200,
        // text width 60 and unit width 20, the text starts at 100 - 40 - 8 = 52.
        int textStart = mWidth/2 - ((textBox.width() + unitBox.width())/2) - 8;
        canvas.drawText(mText, textStart, baseLine, mTextPaint);


        fm1Height = mUnitMetrics.top + mUnitMetrics.bottom ;
        baseLine = (int)(mHeight/2 - ((fm1Height)/2));
        // The unit follows the text. With the same numbers it starts at 100 + (60 - 40) + 8 = 128,
        // leaving a 16px gap after the text ends at 112.
        textStart = mWidth/2 + (textBox.width() -  (textBox.width()+unitBox.width())/2 ) + 8;

        canvas.drawText(mUnitText,textStart,baseLine, mUnitPaint);


    }

    public void setText(String text) {
        if (TextUtils.isEmpty(text))
            mText = "";
        else
            mText = text;
        postInvalidate();
    }

    /**
     * color is a colour resource id, resolved through the resources here rather than used as an
     * ARGB value.
     */
    public void setTextColor(int color) {
        mTextColor = getContext().getResources().getColor(color);
        postInvalidate();
    }

    public void setCircleColor(int color) {
        mCircleColor = getContext().getResources().getColor(color);
        postInvalidate();
    }




}
