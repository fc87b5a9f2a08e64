/*
 * Lets a screen show one user service: loading, the UserServiceInfo, an error text, and
 * onServiceDeleted carrying an int position.
 */
package com.obdavia.hospital.core.view.hospital_manage;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.UserServiceInfo;

public interface UserServiceInfoView extends ErrorView {

    void showLoadingState();

    void showServiceInfo(UserServiceInfo info);

    void showServiceInfoError(String error);

    void onServiceDeleted(int position);
}
