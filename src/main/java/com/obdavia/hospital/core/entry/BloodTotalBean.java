/*
 * Counts for each reading band from normal up to highest, each held as a string.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class BloodTotalBean extends BaseSerializable {
    public String normal;
    public String low;
    public String high;
    public String higher;
    public String highest;

}
