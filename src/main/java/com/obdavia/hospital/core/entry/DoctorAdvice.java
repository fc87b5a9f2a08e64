/*
 * Summary row for a doctor advice order; costValue is a double here, while AdviceOrderResult keeps
 * its cost as a string.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class DoctorAdvice extends BaseSerializable {
    public String id;
    public String orderNumber;
    public String patientName;
    public String patientMobile;
    public String acceptHospitalName;
    public String state;
    public String createTime;
    public int adviceType;
    public double costValue;//费用
}
