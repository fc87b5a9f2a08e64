/*
 * Screen callbacks that receive a RongyunGroup list, a single Patient and a UserInfo through
 * separate methods, plus inherited error reporting. There is no loading or message callback.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.RongyunGroup;
import com.obdavia.hospital.core.entry.UserInfo;

import java.util.List;

public interface RongyunGroupView extends ErrorView {

    void showGroups(List<RongyunGroup> groups);

    void showPatient(Patient patient);

    void showUserInfo(UserInfo info);
}
