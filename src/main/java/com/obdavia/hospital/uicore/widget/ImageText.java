/*
 * Stacks an ImageView over a TextView, both centred, with the icon fixed at a 40 dp square. The
 * constructor applies the XML src and text once; setIcon and setTitle overwrite those values
 * later.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.uicore.R;

/**
 * An icon above its title, set from XML (android:src, android:text) or from code.
 */
public class ImageText extends LinearLayout {

    private ImageView iconView;
    private TextView titleView;

    public ImageText(Context context) {
        this(context, null);
    }

    public ImageText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 40 dp truncated to pixels: 120 px at density 3.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView);
        // Both children exist before the attributes are read; an absent attribute yields null,
        // which leaves the icon empty and the title blank.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImageText);
        iconView.setImageDrawable(array.getDrawable(R.styleable.ImageText_android_src));
        titleView.setText(array.getString(R.styleable.ImageText_android_text));
        array.recycle();
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
