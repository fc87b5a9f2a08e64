/*
 * Holds a hospital's id, name, image and place name, with longitude, latitude and distance all
 * kept as strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class HospitalLocation extends BaseSerializable {
    private static final long serialVersionUID = -7867495950310510966L;
    public String hospitalId;
    public String hospitalName;
    public String imageUrl;
    public String locationName;
    public String longitude;//经度
    public String latitude;//纬度
    public String distance;
}
