/*
 * A named price option whose only constructor sets the name and clears selection.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Price extends BaseSerializable {

    public Price(String name) {
        this.name = name;
        this.isSelcted = false;
    }

    public String name;
    /**
     * Boxed Boolean; the constructor sets it to false, so it is not null right after construction.
     */
    public Boolean isSelcted;
}
