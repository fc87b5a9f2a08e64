/*
 * Holds one infusion reminder: drug name, withdrawal time string, start and end times as longs, an
 * every-day flag as an int, and custom text.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 输液提醒
 */

public class InfusionRemind extends BaseSerializable {
    private static final long serialVersionUID = 6176785057051531067L;
    public String drugName; // 药物名称
    public String withdrawalTime;//停针时间
    public long startTime;//开始时间
    public long endTime;//结束时间
    public int isEveryDay;//是否每日
    public String custom;//自定义
}
