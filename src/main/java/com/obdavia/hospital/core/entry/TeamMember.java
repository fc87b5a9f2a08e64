package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 团队成员
 * departmentName   //科室
 * isCaptain        //0:组员 1:组长
 * skilled          //擅长
 * positionaltitleName  //职称
 */
public class TeamMember extends BaseSerializable {

    public String departmentName;
    /**
     * isCaptain is the text "0" or "1", so compare it as a string.
     */
    public String isCaptain;
    public String skilled;
    public String imUserId;
    public String positionaltitleName;
    public String doctorName;
    public String thumbnailIcon;
}
