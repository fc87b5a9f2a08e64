/*
 * Callbacks for a patient list: a message, a loading state, the list of patients and one patient's
 * info.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.PatientInfo;

import java.util.List;

public interface PatientListView extends ErrorView {

    void showMessage(String message);

    void showLoading();

    void showPatientList(List<PatientInfo> patients);

    void showPatientInfo(PatientInfo patientInfo);
}
