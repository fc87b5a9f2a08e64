/*
 * Screen callbacks for a UserAuthenticationInfo, plain messages and a loading cue, plus the error
 * reporting inherited from ErrorView.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.UserAuthenticationInfo;

public interface UserAuthenticationView extends ErrorView {
    void showLoading();

    void showMessage(String message);

    void showAuthenticationInfo(UserAuthenticationInfo info);
}
