/*
 * Descriptive info for a hospital or department: type, id, image, introduction, name, address and
 * attached hospital.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class DepInfo extends BaseSerializable {

    public String type;
    public String hospitalId;
    public String image;
    public String introduction;
    public String name;
    public String address;
    public String attachedHospital;
}
