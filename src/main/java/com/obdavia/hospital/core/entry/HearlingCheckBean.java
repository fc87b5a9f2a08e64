/*
 * Holds one hearing check result: low and high frequency readings, hearing state, a long creation
 * time, the owner's id and name, and the user type.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class HearlingCheckBean extends BaseSerializable {
    public String trueName;
    public long createTime;
    public String hearingState;
    public String lowFrequency;//低频率
    public String highFrequency;//高频率
    public String userOrDoctorId;
    public String hearingId;
    public String userType;
}
