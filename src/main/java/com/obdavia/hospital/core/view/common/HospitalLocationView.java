/*
 * Screen callbacks for a list of HospitalLocation entries and plain messages, plus inherited error
 * reporting. No loading cue is declared.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.HospitalLocation;

import java.util.List;

public interface HospitalLocationView extends ErrorView {

    void showLocations(List<HospitalLocation> locations);

    void showMessage(String message);
}
