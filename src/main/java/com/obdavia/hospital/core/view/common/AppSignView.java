/*
 * Screen callbacks for an AppSign paired with an int status, an AppSignRecord, plain messages and
 * a loading cue, plus the error reporting inherited from ErrorView.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.AppSign;
import com.obdavia.hospital.core.entry.AppSignRecord;

public interface AppSignView extends ErrorView {
    void showLoading();

    void showAppSign(AppSign appSign, int status);

    void showAppSignRecord(AppSignRecord signRecord);

    void showMessage(String message);
}
