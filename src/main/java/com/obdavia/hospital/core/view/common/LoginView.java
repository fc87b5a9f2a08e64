/*
 * Two-way contract for a login screen: the screen supplies phone and password strings, and it
 * receives LoginInfo, the LoginResult, and calls to show or hide progress.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.LoginResult;

public interface LoginView extends ErrorView {

    String getPhone();

    void getLoginInfoSuccess(LoginInfo loginInfo);

    void loginSuccess(LoginResult loginResult);

    String getPassword();

    void hideProgress();

    void showProgress(String message);
}
