/*
 * Full details of one doctor advice: patient data, remark and voice, cost, receiving hospital,
 * creator and images.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class DoctorAdviceInfo extends BaseSerializable {
    public String id;
    public String state;
    public String patientName;
    public String patientAge;
    public String patientMobile;
    public String patientSex;
    public String adviceRemark;
    public String adviceVoice;
    /**
     * costValue is a string here, unlike the double in DoctorAdvice, so convert it when moving
     * values between the two classes.
     */
    public String costValue;
    public String acceptHospitalId;
    public String acceptHospitalName;
    public String createImUserId;
    public String createThumbnailIcon;
    public String createTime;
    public String createTrueName;
    public List<Image> listImage;
}
