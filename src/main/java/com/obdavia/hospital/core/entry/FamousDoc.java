/*
 * Holds a doctor's listing data as plain strings: ids, hospital, department and title names,
 * skills, thumbnail and audit status.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class FamousDoc extends BaseSerializable {
    public String doctorId;
    public String hospitalName;
    public String thumbnailIcon;
    public String trueName;
    public String departmentsName;
    public String positionalName;
    public String skilled;
    public String imUserId;
    public String auditStatus;
}
