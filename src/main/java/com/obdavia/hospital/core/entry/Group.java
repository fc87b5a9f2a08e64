/*
 * Holds a group's id, name and member count, with the count kept as a string rather than a number.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 分组
 */
public class Group extends BaseSerializable {
    private static final long serialVersionUID = 3577934862448750935L;
    public String groupId;
    public String groupName;
    public String groupCount;//分组人数
}
