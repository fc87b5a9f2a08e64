/*
 * Holds one lung capacity record: an integer value, the owner's name and id, the user type, the
 * time, and a delete-visibility flag.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class LungCapacity extends BaseSerializable {
    public String trueName;
    public String createTime;
    public int lungValue;//肺活量
    public String lungCapacityId;
    public String userType;
    public String userOrDoctorId;
    public boolean isShowDel;
}
