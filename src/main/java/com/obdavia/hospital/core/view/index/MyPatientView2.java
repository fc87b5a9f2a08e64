/*
 * Callbacks for the patient list: a message, loading, the result to show, an empty state and
 * refresh completion.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.MyPatientResult;

public interface MyPatientView2 extends ErrorView {

    void showMessage(String message);

    void showLoading();

    void showMyPatients(MyPatientResult result);

    void showEmpty();

    void onRefreshComplete();
}
