/*
 * Screen callbacks for a FamousClinic list, messages and a loading cue. showError is redeclared
 * from ErrorView with the same String signature, so implementers carry no extra duty.
 */
package com.obdavia.hospital.core.view.department;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.FamousClinic;

import java.util.List;

public interface FamousClinicView extends ErrorView {
    void showLoading();

    void showMessage(String message);

    void showFamousClinics(List<FamousClinic> famousClinics);

    @Override
    void showError(String error);
}
