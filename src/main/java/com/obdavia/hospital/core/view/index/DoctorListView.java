/*
 * Beyond ErrorView, declares one callback delivering a Doctor list.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Doctor;

import java.util.List;

public interface DoctorListView extends ErrorView {

    void showDoctors(List<Doctor> doctors);
}
