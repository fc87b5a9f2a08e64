/*
 * Combines a hospital or department info block with its list of doctors.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class DepDetail extends BaseSerializable {
    public DepInfo hospitalInfo;
    public List<FamousDoc> listDoctor;
}
