/*
 * Pairs a user type string with its UserData profile.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class UserInfo extends BaseSerializable {

    public String userType;
    public UserData userData;
}
