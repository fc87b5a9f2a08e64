/*
 * Carries one IM user id, passed in through the constructor.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class HeaderEvent extends BaseSerializable {
    public String imUserId;

    public HeaderEvent(String imUserId) {
        this.imUserId = imUserId;
    }
}
