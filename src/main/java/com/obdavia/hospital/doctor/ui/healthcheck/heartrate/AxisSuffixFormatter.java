/*
 * Formats chart axis values as whole numbers with thousands grouping and then appends a fixed
 * suffix, which is empty when the no-argument constructor is used.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.heartrate;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * 横纵坐标标签格式化
 */
public class AxisSuffixFormatter implements IAxisValueFormatter {

    private DecimalFormat decimalFormat;
    private String suffix;

    public AxisSuffixFormatter(String suffix) {
        // The pattern keeps no decimals and groups by thousands, so 1234.6f prints as "1,235"
        // before the suffix is added.
        decimalFormat = new DecimalFormat("###,###,###,##0"); //格式化数字
        this.suffix = suffix;
    }
    public AxisSuffixFormatter() {
        decimalFormat = new DecimalFormat("###,###,###,##0"); //格式化数字
        this.suffix = "";
    }

    @Override
    public String getFormattedValue(float v, AxisBase axisBase) {
        return decimalFormat.format(v) + suffix;
    }
}
