/*
 * A team with id, name, icon, instructions, department and title name, all strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 医生团队实体类
 */
public class Team extends BaseSerializable {
    public String instructions;
    public String teamId;
    public String thumbnailIcon;
    public String teamName;
    public String departmentName;
    public String positionaltitleName;
}
