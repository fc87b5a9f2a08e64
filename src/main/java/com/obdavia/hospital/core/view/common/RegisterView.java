/*
 * Registration screen contract: the screen supplies phone, code, invite code and password strings,
 * and it is notified when a code is sent, when a RegisterKeyBean arrives and when registration
 * succeeds, with progress show and hide.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.RegisterKeyBean;

public interface RegisterView extends ErrorView {

    String getPhone();

    void sendCodeSuccess();

    void getRegisterKeySuccess(RegisterKeyBean registerKeyBean);

    void registerSuccess();

    String getCode();

    String getInviteCode();

    String getPassword();

    void hideProgress();

    void showProgress(String message);
}
