/*
 * A list of family members as PersonInfo, with the current date, a follow-up id and a phone
 * number.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class FamilyInfo extends BaseSerializable {
    public List<PersonInfo> listFamilyInfo;
    public String nowDate;
    public String followupId;
    public String userPhoneNum;
}
