/*
 * Builds a small white-on-red rounded label in code, sized from the display density, and inserts
 * it into the target view's parent. The target must already have a parent when the constructor
 * runs; show and hide only switch visibility between VISIBLE and GONE.
 */
package com.obdavia.hospital.uicore.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A red count bubble laid over its target: it joins the target's parent in the target's place and
 * stays hidden until show().
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, View target) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // 8 dp corners on a 16 dp minimum width give a round shape for one digit, e.g. 24 px
        // radius at density 3.
        background.setCornerRadius(8 * density);
        setBackgroundDrawable(background);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (16 * density));
        setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        setVisibility(GONE);
        ViewGroup parent = (ViewGroup) target.getParent();
        // The badge goes right after the target and reuses the target's layout params, so the
        // parent places it by the same rules; a target with no parent throws here.
        parent.addView(this, parent.indexOfChild(target) + 1, target.getLayoutParams());
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
