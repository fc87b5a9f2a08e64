/*
 * Result of a daily sign-in: the streak length and the coin amounts for today and tomorrow, all
 * held as strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class AppSign extends BaseSerializable {

    /**
     * 连续签到天数
     */
    public String continuousDays;
    /**
     * 金豆币
     */
    public String currentDXcoin;
    /**
     * 金豆币
     */
    public String tomorrowDXcoin;
}
