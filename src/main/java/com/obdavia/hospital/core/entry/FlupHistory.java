/*
 * Holds one follow-up history row: family name, service date and follow-up id.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class FlupHistory extends BaseSerializable {
    public String familyName;
    public String service_date;
    public String followupId;
}
