/*
 * Screen callbacks for a ServerLoginInfo, plain messages and a loading cue, plus the error
 * reporting inherited from ErrorView.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.ServerLoginInfo;

public interface ServerLoginView extends ErrorView {

    void showLoading();

    void showServerLoginInfo(ServerLoginInfo info);

    void showMessage(String message);
}
