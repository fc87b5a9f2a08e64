/*
 * One doctor rating with a mobile number, a short time text, a star level and a message, all as
 * strings; DoctorDetail holds a list of these.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Evalutaion extends BaseSerializable {
    private static final long serialVersionUID = -5115387528697785339L;

    /**
     * creatTime : 07-12 10:04
     * doctorStarLevel : 5
     * info : 别担心
     */
    public String mobile;
    public String creatTime;
    public String doctorStarLevel;
    public String info;
}
