/*
 * Today's blood sugar entries as StepBean items, with the current time as text.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class BloodSugarActivityBean extends BaseSerializable {
    public String nowTime;
    public List<StepBean> listTodayBloodsugarRecord;
}
