/*
 * Lets a screen list user services: loading, an error text, and two list deliveries, showServices
 * and showMoreServices, both taking UserService lists.
 */
package com.obdavia.hospital.core.view.hospital_manage;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.UserService;

import java.util.List;

public interface UserServiceListView extends ErrorView {

    void showLoadingState();

    void showServices(List<UserService> doctors);

    void showServiceListError(String error);

    void showMoreServices(List<UserService> doctors);
}
