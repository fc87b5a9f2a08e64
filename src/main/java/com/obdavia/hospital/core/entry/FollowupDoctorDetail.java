/*
 * Holds a follow-up record as a doctor sees it: contact, date, mode, type, location and order id,
 * plus a list of family member info.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class FollowupDoctorDetail extends BaseSerializable {
    public String followupId;
    public String familyName;
    public String phone_num;
    public String service_date;
    public String service_mode;
    public String followup_type;
    public String service_location;
    public String team_order_id;
    public List<PersonInfo> listFamilyInfo;
}
