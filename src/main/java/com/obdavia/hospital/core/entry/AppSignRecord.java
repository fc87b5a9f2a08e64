/*
 * A month's sign-in record, with one DateInfo per signed day, the current streak and a current
 * timestamp held as a long.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class AppSignRecord extends BaseSerializable {

    public String currentMouth;
    /**
     * 连续签到天数
     */
    public String continuousDays;
    public long currentDateTime;

    public List<DateInfo> listMyAppSign;
}
