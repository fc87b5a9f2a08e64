/*
 * Holds a clinic's name, hospital id, image, introduction and address as public string fields.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

public class FamousClinic extends BaseSerializable {
    public String name;
    public String hospitalId;
    public String image;
    public String introduction;
    public String address;
}
