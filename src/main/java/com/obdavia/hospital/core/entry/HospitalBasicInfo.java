/*
 * Holds a hospital's basic profile: name, type, grade, address, phone, email and fax, plus sheng,
 * shi, xian and area_id location strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class HospitalBasicInfo extends BaseSerializable {
    public String name;
    public String type;
    public String grade;
    public String master;
    public String address;
    public String phone;
    public String email;
    public String fax;
    public String sheng;
    public String shi;
    public String xian;
    public String area_id;
}
