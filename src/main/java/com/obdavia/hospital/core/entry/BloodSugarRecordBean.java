/*
 * Same shape as the blood pressure group, but its list holds blood sugar entries as StepBean
 * items.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class BloodSugarRecordBean extends BaseSerializable {
    public boolean isShowDel;
    public String dateTime;
    public String dateTimeInfo;
    public List<StepBean> listBloodsugarRecord;
}
