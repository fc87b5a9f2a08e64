/*
 * Pairs an insurance name with a selection flag.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Insurance extends BaseSerializable {
    public String name;
    public Boolean isSelcted;

    /**
     * Starts unselected: the flag is a Boolean object, but it is set to false here rather than
     * left null.
     */
    public Insurance(String name) {
        this.name = name;
        this.isSelcted = false;
    }
}
