/*
 * Wraps a single certificate id with a fixed serialization version.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class Certificate  extends BaseSerializable {

    private static final long serialVersionUID = 3559777963696080680L;
    public String certificateId;
}
