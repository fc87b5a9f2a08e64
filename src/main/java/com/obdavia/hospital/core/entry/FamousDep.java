/*
 * Holds a department's name, hospital id, image, introduction, address, type and attached hospital
 * as public strings.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class FamousDep extends BaseSerializable {
    public String name;
    public String hospitalId;
    public String image;
    public String introduction;
    public String address;
    public String type;
    public String attachedHospital;
}
