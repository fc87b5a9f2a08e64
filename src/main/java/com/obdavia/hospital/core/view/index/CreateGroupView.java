/*
 * Callbacks for a group creation screen: a message, a loading pair, the created group's result or
 * a failure, and closing the dialog.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.CreateGroupResult;

public interface CreateGroupView extends ErrorView {

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void showGroupCreated(CreateGroupResult result);

    void showCreateFailed();

    void dismissDialog();
}
