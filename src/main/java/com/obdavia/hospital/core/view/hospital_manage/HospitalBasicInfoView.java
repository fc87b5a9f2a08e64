/*
 * Lets a screen edit hospital basic information: an Area list and the HospitalBasicInfo arrive
 * through separate calls, alongside loading on and off and an error message.
 */
package com.obdavia.hospital.core.view.hospital_manage;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Area;
import com.obdavia.hospital.core.entry.HospitalBasicInfo;

import java.util.List;

public interface HospitalBasicInfoView extends ErrorView {

    void showLoadingState();

    void hideLoadingState();

    void showAreas(List<Area> forms);

    void showBasicInfo(HospitalBasicInfo hospitalBasicInfo);

    void showBasicInfoError(String message);
}
