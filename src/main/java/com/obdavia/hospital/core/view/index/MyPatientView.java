/*
 * Delivers a MyPatientResult through getPatientSuccess, with progress shown with a message and
 * hidden.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.MyPatientResult;

public interface MyPatientView extends ErrorView {

    void getPatientSuccess(MyPatientResult patients);

    void showProgress(String msg);

    void hideProgress();
}
