/*
 * Hospital details as strings; the field set matches ReferralHospital name for name.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 联盟 医院->医院详情
 *
 */
public class UnionHospitalDetailBean extends BaseSerializable{

    public String hospitalName;
    public String hospitalAddress;
    public String hospitalGrade;
    public String build_date;
    public String phone;
    public String hospitalremarks;
    public String hospitalType;
}
