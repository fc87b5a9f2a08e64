/*
 * Lets a screen choose a patient: the patients arrive as an ArrayList rather than a List, with
 * progress shown and hidden.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Patient;

import java.util.ArrayList;

public interface PatientSelectView extends ErrorView {

    void showPatients(ArrayList<Patient> patients);

    void showProgress(String msg);

    void hideProgress();
}
