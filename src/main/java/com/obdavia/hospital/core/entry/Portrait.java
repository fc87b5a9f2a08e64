/*
 * Holds a single thumbnail icon string, with a fixed serialVersionUID.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Portrait extends BaseSerializable {
    private static final long serialVersionUID = -1072485654765938448L;
    public String thumbnailIcon;

}
