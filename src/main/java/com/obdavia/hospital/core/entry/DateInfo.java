/*
 * One signed day: a timestamp, the coins earned and the day number, which the constructor sets in
 * that order.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class DateInfo extends BaseSerializable {
    public DateInfo(long t, int i, int day) {

        signDate = t;
        DXcoin = i;
        this.day = day;
    }

    public long signDate;
    /**
     * 金币数
     */
    public int DXcoin;
    /**
     * 第几天
     */
    public int day;
}
