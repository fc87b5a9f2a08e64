/*
 * Loading on and off, showReminderError, and showError redeclared from ErrorView.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;

public interface ReminderStateView extends ErrorView {

    void showLoadingState();

    void showReminderError(String error);

    void hideLoadingState();

    @Override
    void showError(String message);
}
