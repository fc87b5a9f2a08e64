/*
 * Holds the counts of invited doctors and invited users as strings, plus two invite code strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Invitation extends BaseSerializable {
    private static final long serialVersionUID = -2058633612513338346L;
    public String myInviteDoctorCount; //全平台注册(邀请医生)人数
    public String myInviteUserCount;//全平台注册（邀请用户)人数
    public String hospital_selfInviteCode;//邀请信息
    public String selfInviteCode;
}
