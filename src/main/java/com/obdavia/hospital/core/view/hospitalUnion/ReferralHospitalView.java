/*
 * Lets a referral hospital screen receive one ReferralHospital and, through a separate call, a
 * Department list, alongside loading on and off and a referral error text.
 */
package com.obdavia.hospital.core.view.hospitalUnion;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Department;
import com.obdavia.hospital.core.entry.ReferralHospital;

import java.util.List;

public interface ReferralHospitalView extends ErrorView {

    void showLoadingState();

    void hideLoadingState();

    void showReferralError(String error);

    void showReferralHospital(ReferralHospital hospital);

    void showDepartments(List<Department> departments);
}
