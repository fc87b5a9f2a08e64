/*
 * Stand-in for aigestudio WheelPicker's WheelYearPicker (an SDK that no registry serves): a wheel of the years 1900
 * to 2100 that starts on this year.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelYearPicker extends WheelPicker {

    private static final int START = 1900;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> years = new ArrayList<>();
        for (int year = START; year <= 2100; year++) {
            years.add(year);
        }
        setData(years);
        setSelectedItemPosition(Calendar.getInstance().get(Calendar.YEAR) - START);
    }

    public int getCurrentYear() {
        return (Integer) getData().get(getCurrentItemPosition());
    }
}
