/*
 * Declares no fields of its own apart from a serial version id.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 邀请好友Module
 */
public class InviteUser extends BaseSerializable {
    private static final long serialVersionUID = -8908095363012506988L;
}
