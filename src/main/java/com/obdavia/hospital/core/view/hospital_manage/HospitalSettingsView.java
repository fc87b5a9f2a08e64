/*
 * Lets a screen save hospital settings: a loading state, a saved notice, or an error text.
 */
package com.obdavia.hospital.core.view.hospital_manage;

import com.obdavia.hospital.core.base.ErrorView;

public interface HospitalSettingsView extends ErrorView {

    void showLoadingState();

    void showSettingsSaved();

    void showSettingsError(String error);
}
