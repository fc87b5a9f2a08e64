/*
 * Three separate boolean flags, each false until set.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class CbBean extends BaseSerializable {

    public boolean isTesting;
    public boolean isRight;
    public boolean isTested;
}
