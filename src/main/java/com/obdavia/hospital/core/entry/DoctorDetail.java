/*
 * Expert and order counts as strings, with the list of expert evaluations.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class DoctorDetail extends BaseSerializable {
    private static final long serialVersionUID = -4614758189270455442L;

    public String countExperts;
    public String countOrder;
    public List<Evalutaion> ExpertsList;
}
