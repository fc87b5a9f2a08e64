/*
 * A single callback hands a Hospital list to the screen, alongside the error reporting inherited
 * from ErrorView.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Hospital;

import java.util.List;

public interface HospitalListView extends ErrorView {

    void showHospitals(List<Hospital> hospitals);
}
