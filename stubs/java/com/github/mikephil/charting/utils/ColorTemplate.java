/*
 * Stand-in for MPAndroidChart's ColorTemplate (com.github.mikephil.charting, an SDK that no registry serves):
 * colour sets for data sets.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] MATERIAL_COLORS = {
            Color.rgb(0x2e, 0xcc, 0x71), Color.rgb(0xf1, 0xc4, 0x0f), Color.rgb(0xe7, 0x4c, 0x3c),
            Color.rgb(0x34, 0x98, 0xdb)
    };
}
