/*
 * One doctor entry with hospital, name, department, specialty, introduction, achievements, icon
 * and title.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 联盟 医院->医生列表
 *
 */
public class UnionDoctor extends BaseSerializable {

    public String hospitalName;
    public String trueName;
    public String departmentName;
    public String skilled;
    public String doctor_introduction;
    public String doctor_achievement;
    public String thumbnailIcon;
    public String positionaltitle;
}
