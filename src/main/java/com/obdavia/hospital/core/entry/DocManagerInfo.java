/*
 * Avatar, name and messaging id of a department's head.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 获取科室的负责人
 */
public class DocManagerInfo extends BaseSerializable {

    public String thumbnailIcon;
    public String trueName;
    public String imUserId;
}
