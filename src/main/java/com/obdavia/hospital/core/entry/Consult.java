/*
 * Profile of a consulting person: messaging id, avatar, name, birthday, gender and project type,
 * all as text.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Consult extends BaseSerializable {
    private static final long serialVersionUID = 4283739824859723464L;
    public String imUserId;
    public String thumbnailIcon;
    public String trueName;
    public String birthday;
    public String gender;
    public String projectType;
}
