/*
 * Result for a group's members: the group name and image, with users and doctors held in two
 * separate WorkMate lists.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

/**
 * 分组成员结果Model
 */
public class GroupMemberResutl extends BaseSerializable {
    private static final long serialVersionUID = 7820562584943646752L;
    public List<WorkMate> userList;
    public String groupName;
    public List<WorkMate> doctorList;
    public Image groupImage;
}
