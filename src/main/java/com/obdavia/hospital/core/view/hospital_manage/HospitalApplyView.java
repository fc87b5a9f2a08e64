/*
 * Lets a hospital application form show loading on and off, an existing HospitalApply and an error
 * text, learn of a submission, and reset the form.
 */
package com.obdavia.hospital.core.view.hospital_manage;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.HospitalApply;

public interface HospitalApplyView extends ErrorView {

    void showLoadingState();

    void hideLoadingState();

    void showApply(HospitalApply apply);

    void showApplyError(String error);

    void onApplySubmitted();

    void resetApplyForm();
}
