/*
 * Builds a horizontal row in code from three TextViews: the title read once from the title
 * attribute, a right-aligned value, and a fixed arrow glyph. Only the value view is kept in a
 * field, so setText is the single way to change what the row shows after construction.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;

/**
 * A row with a title, the chosen value and a drop arrow. The screen opens its own list on click
 * and writes the choice back with setText.
 */
public class DropChooseLayout extends LinearLayout {

    private TextView valueView;

    public DropChooseLayout(Context context) {
        this(context, null);
    }

    public DropChooseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp of padding on every side, truncated to pixels: 36 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DropChooseLayout);
        TextView titleView = new TextView(context);
        titleView.setText(array.getString(R.styleable.DropChooseLayout_title));
        // The TypedArray is recycled as soon as the title is read and must not be touched after
        // this.
        array.recycle();
        addView(titleView);
        valueView = new TextView(context);
        valueView.setGravity(Gravity.RIGHT);
        valueView.setTextColor(getResources().getColor(R.color.colorSubTitleText));
        // Zero width with weight 1 lets the value take all space left by the title and arrow,
        // which pushes the arrow to the right edge.
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView arrowView = new TextView(context);
        arrowView.setText(" \u25BC");
        arrowView.setTextColor(getResources().getColor(R.color.colorGray));
        addView(arrowView);
    }

    public void setText(String text) {
        valueView.setText(text);
    }
}
