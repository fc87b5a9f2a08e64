/*
 * Callbacks for a doctor detail screen: a message, a loading state and the loaded detail.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.DoctorDetail;

public interface DoctorDetailView extends ErrorView {

    void showMessage(String message);

    void showLoading();

    void showDoctorDetail(DoctorDetail detail);
}
