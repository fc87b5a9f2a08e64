/*
 * Lets a screen show patients through two list callbacks with the same argument type, showPatients
 * and showMorePatients, plus loading and an error text.
 */
package com.obdavia.hospital.core.view.hospitalUnion;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Patient;

import java.util.List;

public interface ReferralPatientView extends ErrorView {

    void showLoadingState();

    void showPatients(List<Patient> patients);

    void showMorePatients(List<Patient> patients);

    void showPatientError(String error);
}
