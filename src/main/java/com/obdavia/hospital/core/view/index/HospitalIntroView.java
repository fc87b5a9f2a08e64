/*
 * Delivers a HospitalIntro; showError is redeclared from ErrorView, so one implementing method
 * serves both.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.HospitalIntro;

public interface HospitalIntroView extends ErrorView {

    void showHospitalIntro(HospitalIntro intro);

    @Override
    void showError(String message);
}
