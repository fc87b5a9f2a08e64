/*
 * Bundles four strings that identify a family context: the head, the family id, the proxy id and
 * the user type, all passed through the only constructor.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

/**
 * 进入家庭的包
 */

public class FamilyBundle extends BaseSerializable {
    public String familyHead;
    public String familyId;
    public String proxyId;
    public String userType;

    public FamilyBundle(String familyHead, String familyId, String proxyId, String userType) {
        this.familyHead = familyHead;
        this.familyId = familyId;
        this.proxyId = proxyId;
        this.userType = userType;
    }
}
