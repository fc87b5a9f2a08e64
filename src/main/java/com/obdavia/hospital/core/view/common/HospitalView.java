/*
 * Hands one Hospital to the screen, and errors are reported through the inherited ErrorView
 * contract.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Hospital;

public interface HospitalView extends ErrorView {

    void showHospital(Hospital hospital);
}
