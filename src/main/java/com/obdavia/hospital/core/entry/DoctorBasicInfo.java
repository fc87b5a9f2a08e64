/*
 * Doctor achievement and introduction text, plus a list of further Introduce entries.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class DoctorBasicInfo extends BaseSerializable {

    public String doctor_achievement;
    public String doctor_introduction;
    public List<Introduce> doctor_more;
}
