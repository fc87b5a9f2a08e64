package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * One member of a family; every field, age included, is a String.
 */
public class FamilyMember extends BaseSerializable {
    public String familycard;//身份证号
    public String age;//年龄
    public String sex;//性别
    public String familyId;//家庭Id
    public String familyname;//成员姓名
    public String userId;//编码(用户Id)
    public String relation;//家庭关系
}
