/*
 * Serializable holder for a single boolean result flag.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class VisionCheckBean extends BaseSerializable {

    public boolean isRight;
}
