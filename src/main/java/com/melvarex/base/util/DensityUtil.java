/*
 * Turns dp and sp into whole pixels by multiplying by the display density and rounding.
 */
package com.melvarex.base.util;

import android.content.Context;

/**
 * Converts dp and sp to pixels for the device's screen.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds half up for positive input: 3 dp at density 1.5 is
        // 4.5, which gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
