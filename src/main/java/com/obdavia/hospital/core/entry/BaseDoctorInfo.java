/*
 * A doctor's basic profile: identity, hospital and department, certification and registration
 * data, plus a list of images.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class BaseDoctorInfo extends BaseSerializable {
    public String doctorId;
    public String duties;
    public String thumbnailIcon;
    public String trueName;
    public String hospitalName;
    public String departmentName;
    public String positionalName;
    public String doctor_certificate_id;
    public String auditStatus;//认证状态(0未认证，1已认证，2被驳回)
    /**
     * isManager, role and sex are strings, so compare them as text, not as numbers or booleans.
     */
    public String isManager;
    public String role;
    public String registerTime;
    public String sex;
    public String selfInviteCode;
    public String mobile;
    public List<Image> listImages;
}
