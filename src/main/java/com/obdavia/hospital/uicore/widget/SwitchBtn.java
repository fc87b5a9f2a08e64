/*
 * A two-segment toggle: one layout holds a left and a right text view, and one side at a time
 * shows the selected text color and background. The constructor copies the XML styling into
 * fields. onFinishInflate applies those fields to the two views with the left side selected.
 * onClick and setCurrentItem then move the selected look from one side to the other, and only
 * onClick notifies the listener.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;

public class SwitchBtn extends LinearLayout implements View.OnClickListener {

    /**
     * Unselected and selected text colors, shared by both sides.
     */
    private int textColor;
    private int textSelectedColor;
    /**
     * Pixel size read from a dimension attribute. It is applied with COMPLEX_UNIT_PX, so it is not
     * scaled a second time.
     */
    private float textSize;
    private String leftText;
    private String rightText;
    /**
     * Drawable resource ids. Each side has its own unselected and selected background, so the left
     * and right shapes can differ.
     */
    private int leftBackground;
    private int rightBackground;
    private int leftSelectedBackground;
    private int rightSelectedBackground;

    private TextView leftTextView,rightTextView;

    private OnSwitchButtonListener listener;

    public void setOnSwitchButtonListener(OnSwitchButtonListener listener) {
        this.listener = listener;
    }

    public interface OnSwitchButtonListener{
        void onLeftClick();
        void onRightClick();
    }

    public SwitchBtn(Context context) {
        this(context, null);
    }

    public SwitchBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.switch_button,this);

        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.SwitchBtn,defStyleAttr ,0);
        // Without the attribute the fallback is 14 raw pixels, not 14sp, because
        // getDimensionPixelSize returns the default unconverted.
        textSize = array.getDimensionPixelSize(R.styleable.SwitchBtn_text_size, 14);
        leftText = array.getString(R.styleable.SwitchBtn_left_text);
        rightText = array.getString(R.styleable.SwitchBtn_right_text);
        textColor = array.getColor(R.styleable.SwitchBtn_text_color,context.getResources().getColor(R.color.colorWhite));
        textSelectedColor = array.getColor(R.styleable.SwitchBtn_text_selected_color,context.getResources().getColor(R.color.colorPrimary));
        leftBackground = array.getResourceId(R.styleable.SwitchBtn_left_bg, R.drawable.shap_left_primary);
        rightBackground = array.getResourceId(R.styleable.SwitchBtn_right_bg,R.drawable.shap_right_primary);
        leftSelectedBackground = array.getResourceId(R.styleable.SwitchBtn_left_selected_bg,R.drawable.shap_left);
        rightSelectedBackground = array.getResourceId(R.styleable.SwitchBtn_right_selected_bg,R.drawable.shap_right);
        // A recycled TypedArray cannot be read again, so every value is copied into a field before
        // this call.
        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        leftTextView  = (TextView) this.findViewById(R.id.tv_left);
        rightTextView = (TextView) this.findViewById(R.id.tv_right);

        leftTextView.setText(leftText!=null?leftText:"");
        rightTextView.setText(rightText!=null?rightText:"");

        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

        // Initial state is left selected and right unselected, the same look as setCurrentItem(0),
        // and no listener is called.
        leftTextView.setTextColor(textSelectedColor);
        leftTextView.setBackgroundResource(leftSelectedBackground);

        rightTextView.setTextColor(textColor);
        rightTextView.setBackgroundResource(rightBackground);

        // Both sides share this view as click handler, and onClick tells them apart by view id.
        leftTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

        // Each branch sets both sides. A second click on the side that is already selected leaves
        // the look unchanged but still calls the listener again.
        if (i == R.id.tv_left) {
            leftTextView.setTextColor(textSelectedColor);
            leftTextView.setBackgroundResource(leftSelectedBackground);
            rightTextView.setTextColor(textColor);
            rightTextView.setBackgroundResource(rightBackground);

            if (listener != null){
                listener.onLeftClick();
            }
        }

        if (i == R.id.tv_right) {
            rightTextView.setTextColor(textSelectedColor);
            rightTextView.setBackgroundResource(rightSelectedBackground);
            leftTextView.setTextColor(textColor);
            leftTextView.setBackgroundResource(leftBackground);

            if (listener!= null){
                listener.onRightClick();
            }
        }
    }

    /**
     * Selects a side without notifying the listener: 0 is left, 1 is right, and any other value
     * changes nothing.
     */
    public void setCurrentItem(int position){
        switch (position){
            case 0:
                leftTextView.setTextColor(textSelectedColor);
                leftTextView.setBackgroundResource(leftSelectedBackground);
                rightTextView.setTextColor(textColor);
                rightTextView.setBackgroundResource(rightBackground);
                break;
            case 1:
                rightTextView.setTextColor(textSelectedColor);
                rightTextView.setBackgroundResource(rightSelectedBackground);
                leftTextView.setTextColor(textColor);
                leftTextView.setBackgroundResource(leftBackground);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the text in the field that onFinishInflate copies onto the left view; the view itself
     * is not updated here.
     */
    public void setLeftText(String leftText){
        this.leftText = leftText;
    }

    /**
     * Works like setLeftText, for the right view.
     */
    public void setRightText(String rightText){
        this.rightText = rightText;
    }

}
