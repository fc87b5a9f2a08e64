/*
 * Adds only a loading-state callback to the ErrorView contract.
 */
package com.obdavia.hospital.core.view.hospital_manage;

import com.obdavia.hospital.core.base.ErrorView;

public interface HospitalManageView extends ErrorView {

    void showLoadingState();
}
