/*
 * Lets a screen rename a group: loading on and off, the UpdateGroupNameResult, showGroupNameError,
 * and showError redeclared from ErrorView.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.UpdateGroupNameResult;

public interface GroupNameView extends ErrorView {

    void showLoadingState();

    void showUpdateGroupName(UpdateGroupNameResult content);

    void showGroupNameError(String error);

    void hideLoadingState();

    @Override
    void showError(String message);
}
