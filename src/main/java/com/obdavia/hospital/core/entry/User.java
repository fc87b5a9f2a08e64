/*
 * A user with icon, real name, user id, imUserId, mobile and imToken, all strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class User extends BaseSerializable {

    private static final long serialVersionUID = -2122968599750697464L;

    public String thumbnailIcon;
    public String trueName;
    public String userId;
    public String imUserId;
    public String mobile;
    public String imToken;
}
