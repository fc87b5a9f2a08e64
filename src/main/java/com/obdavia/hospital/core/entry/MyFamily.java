/*
 * Holds a family's id, head, head flag and relation name, with its members as a list of FMember.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

/**
 * //家庭关系列表
 */
public class MyFamily extends BaseSerializable {
    public String familyId;
    public String familyHead;//户主
    public String isFamilyHead;//是否是户主
    public String familyName;//家庭关系名称
    public List<FMember> listFamilyMember; // 家庭成员
}
