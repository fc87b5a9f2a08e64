/*
 * Screen callbacks for a PayWayResult, plain messages and a loading cue, plus the error reporting
 * inherited from ErrorView.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.PayWayResult;

public interface PayWayView extends ErrorView {

    void showLoading();

    void showPayWayResult(PayWayResult result);

    void showMessage(String message);
}
