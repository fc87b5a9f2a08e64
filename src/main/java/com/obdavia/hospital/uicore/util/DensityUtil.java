/*
 * Converts density-independent pixels to pixels using the context's display metrics.
 */
package com.obdavia.hospital.uicore.util;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtil {
    public static float dpToPx(Context context, float dp) {
        // A null context yields 0 instead of throwing.
        if (context == null) {
            return 0;
        }
        TypedValue value = new TypedValue();
        // At density 2.0, for example, 10 dp becomes 20 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        return px;
    }
}
