/*
 * Screen callbacks for Doctor lists, which are either shown whole or appended, plus messages, a
 * loading cue and inherited error reporting.
 */
package com.obdavia.hospital.core.view.department;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Doctor;

import java.util.List;

public interface DoctorView extends ErrorView {

    void showLoading();

    void showMessage(String message);

    void showDoctors(List<Doctor> doctors);

    void appendDoctors(List<Doctor> doctors);
}
