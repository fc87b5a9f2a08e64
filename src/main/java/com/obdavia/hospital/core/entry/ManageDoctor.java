/*
 * Holds a managed doctor's id, name, thumbnail, department, title and audit status, all as
 * strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 医院 科室 管理医生
 */
public class ManageDoctor extends BaseSerializable {
    public String departmentsName;
    public String doctorId;
    public String thumbnailIcon;
    public String trueName;
    public String auditStatus;
    public String positionalName;//职称
}
