/*
 * Lets a screen show family data: loading on and off, a Family list, a FollowupDoctorDetail, a
 * FamilyInfo and an error text; each data kind has its own call and none is tied to another.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Family;
import com.obdavia.hospital.core.entry.FamilyInfo;
import com.obdavia.hospital.core.entry.FollowupDoctorDetail;

import java.util.List;

public interface FamilyView extends ErrorView {

    void showLoadingState();

    void showFamilies(List<Family> families);

    void showFollowupDoctor(FollowupDoctorDetail doctor);

    void showFamilyInfo(FamilyInfo patients);

    void showFamilyError(String error);

    void hideLoadingState();
}
