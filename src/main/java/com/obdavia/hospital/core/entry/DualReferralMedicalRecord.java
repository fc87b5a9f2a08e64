/*
 * A referral medical record row; isSelected starts true, so each new record counts as selected
 * until it is cleared.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class DualReferralMedicalRecord extends BaseSerializable {
    public String id;
    public String patientName;
    public String patientAge;
    public String patientGender;
    public String hospitalName;
    public String createTime;
    public String doctorName;

    public boolean isSelected = true;
}
