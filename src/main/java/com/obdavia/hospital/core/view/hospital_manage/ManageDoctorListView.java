/*
 * Lets a screen show managed doctors: a loading state, the ManageDoctor list, or an error text.
 */
package com.obdavia.hospital.core.view.hospital_manage;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.ManageDoctor;

import java.util.List;

public interface ManageDoctorListView extends ErrorView {

    void showLoadingState();

    void showManageDoctors(List<ManageDoctor> manageDoctors);

    void showDoctorListError(String error);
}
