/*
 * Holds one medication reminder's category, instructions, dose, unit, usage and start time as
 * strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 用药提醒model
 */
public class MedicationRemind extends BaseSerializable {
    private static final long serialVersionUID = -8716590099435947964L;
    /**
     * Every field starts as an empty string rather than null.
     */
    public String degree = "";//分类
    public String instructions = "";//说明
    public String quantity = "";//每次剂量
    public String takeTime = "";//开始服用时间
    public String unit = "";//剂量单位
    public String usages = "";//用法
}
