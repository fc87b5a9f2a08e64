/*
 * Screen callbacks for doctor advice, either a single DoctorAdvice, a full list to show or a
 * further list to append, plus a loading cue, messages and inherited error reporting.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.DoctorAdvice;

import java.util.List;

public interface DoctorAdviceListView extends ErrorView {
    void showLoading();

    void showDoctorAdvice(DoctorAdvice doctorAdvice);

    void showDoctorAdvices(List<DoctorAdvice> doctorAdvices);

    void showMessage(String message);

    void appendDoctorAdvices(List<DoctorAdvice> doctorAdvices);
}
