/*
 * Lets a screen show one doctor's base information: a loading state, the BaseDoctorInfo, or an
 * error text.
 */
package com.obdavia.hospital.core.view.hospital_manage;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.BaseDoctorInfo;

public interface BaseDoctorInfoView extends ErrorView {

    void showLoadingState();

    void showDoctorInfo(BaseDoctorInfo info);

    void showDoctorError(String error);
}
