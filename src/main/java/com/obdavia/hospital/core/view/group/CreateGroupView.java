/*
 * Lets a screen follow a group-creation request: start, result, failure and an empty-name case,
 * plus resetting the form and dismissing the dialog.
 */
package com.obdavia.hospital.core.view.group;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.CreateGroupResult;

public interface CreateGroupView extends ErrorView {

    void showCreateStart();

    void showCreateResult(CreateGroupResult content);

    void showCreateError(String error);

    void clearForm();

    void dismissDialog();

    void showEmptyName();
}
