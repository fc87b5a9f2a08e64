/*
 * Screen callbacks for Patient lists, which are either shown whole or appended, plus a loading
 * cue, messages and inherited error reporting.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Patient;

import java.util.List;

public interface PatientView extends ErrorView {
    void showLoading();

    void showPatients(List<Patient> patients);

    void showMessage(String message);

    void appendPatients(List<Patient> patients);
}
