/*
 * Groups patients under a category: its id and name, a patient count kept as a string, and the
 * patient list.
 */
package com.obdavia.hospital.core.entry;

import com.melvarex.base.BaseSerializable;

import java.util.List;

public class FocusCategory extends BaseSerializable {
    public String categoryName;
    public String categoryId;
    public String patientCount;
    public List<Patient> listPatient;
}
