/*
 * Groups blood pressure entries, held as StepBean items, under one date label; isShowDel defaults
 * to false.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class BloodPressRecodBean extends BaseSerializable {
    public boolean isShowDel;
    public String dateTime;
    public String dateTimeInfo;
    public List<StepBean> listHypertensionRecord;
}
