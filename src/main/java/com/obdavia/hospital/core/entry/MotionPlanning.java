/*
 * Holds an exercise plan reminder: long-term and every-day flags as ints, start and end times as
 * longs, and custom and sports text.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 运动规划
 */
public class MotionPlanning extends BaseSerializable {
    private static final long serialVersionUID = 2518601857372801684L;
    public int isLongTerm; //是否是长期提醒
    public long endTime;//结束时间
    public long startTime;//开始时间
    public int isEveryDay;//每天,自定义
    public String custom;//自定义
    public String sports;//运动类型
}
