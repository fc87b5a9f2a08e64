/*
 * Lets a hospital location screen show loading on and off, the HospitalLocationInfo, or an error
 * message.
 */
package com.obdavia.hospital.core.view.hospital_manage;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.HospitalLocationInfo;

public interface HospitalLocationView extends ErrorView {

    void showLoadingState();

    void hideLoadingState();

    void showLocation(HospitalLocationInfo hospitalLocation);

    void showLocationError(String message);
}
