/*
 * Pairs a reading type with its count, both strings and both given to the only constructor.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class BloodTotal extends BaseSerializable {
    public String type;
    public String count;

    public BloodTotal(String type, String count) {

        this.type = type;
        this.count = count;
    }
}
