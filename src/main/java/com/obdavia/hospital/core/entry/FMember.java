/*
 * A family member record: ids, avatar, name, sex, age, phone, relation and user type, all held as
 * strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 家属实体
 */
public class FMember extends BaseSerializable {

    public String familyMemberId;
    public String proxyId;
    public String thumbnailIcon;
    public String userName;
    public String userSex;
    public String userAge;
    public String mobile;
    public String relation;
    public String userType;
}
