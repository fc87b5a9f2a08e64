/*
 * Names a hospital union and lists its member hospitals as BrotherHospital entries.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class HospitalUnion extends BaseSerializable {
    public String unionName;
    public List<BrotherHospital> listMyBrotherHospital;
}
