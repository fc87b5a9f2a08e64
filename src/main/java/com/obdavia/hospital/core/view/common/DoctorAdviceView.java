/*
 * Screen callbacks that deliver a DocManagerInfo and a DoctorAdviceInfo through separate methods,
 * with a showLoading and hideLoading pair for the busy state, plus messages and inherited errors.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.DocManagerInfo;
import com.obdavia.hospital.core.entry.DoctorAdviceInfo;

public interface DoctorAdviceView extends ErrorView {
    void showLoading();

    void showDocManagerInfo(DocManagerInfo docManagerInfo);

    void showDoctorAdviceInfo(DoctorAdviceInfo doctorAdviceInfo);

    void showMessage(String message);

    void hideLoading();
}
