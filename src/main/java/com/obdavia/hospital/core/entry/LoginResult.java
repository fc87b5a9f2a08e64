/*
 * Holds a single token string from a login result.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class LoginResult extends BaseSerializable {
    private static final long serialVersionUID = -8013506291878961924L;
    public String token;
}
