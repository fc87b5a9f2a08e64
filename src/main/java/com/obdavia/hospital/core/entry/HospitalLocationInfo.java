/*
 * Holds a hospital's id, name and place with string coordinates, but no image or distance.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class HospitalLocationInfo extends BaseSerializable {
    public String hospitalId;
    public String hospitalName;
    public String locationName;
    public String longitude;
    public String latitude;
}
