/*
 * Holds hospital name, address, grade, build date, phone, remarks and type as strings;
 * UnionHospitalDetailBean has the same fields.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class ReferralHospital extends BaseSerializable {
    /**
     * 转诊的医院类
     */

    public String hospitalName;
    public String hospitalAddress;
    public String hospitalGrade;
    public String build_date;
    public String phone;
    public String hospitalremarks;
    public String hospitalType;
}
