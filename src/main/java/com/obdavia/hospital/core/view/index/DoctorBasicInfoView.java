/*
 * Callback that receives a doctor's basic info, with error reporting inherited from ErrorView.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.DoctorBasicInfo;

public interface DoctorBasicInfoView extends ErrorView {

    void showDoctorBasicInfo(DoctorBasicInfo doctorBasicInfo);
}
