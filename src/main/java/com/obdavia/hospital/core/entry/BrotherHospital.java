/*
 * A related hospital: id, name, an int level, the parent hospital id and referral in and out
 * values as strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class BrotherHospital extends BaseSerializable {

    public String hospitalId;
    public String hospitalName;
    public int level;
    public String parentsHospitalIdId;
    public String referralIn;
    public String referralOut;
}
