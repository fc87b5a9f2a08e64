/*
 * Lets a screen show a group's members: loading on and off, the loaded result, an error text, an
 * empty case and a refresh request.
 */
package com.obdavia.hospital.core.view.group;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.GroupMemberResutl;

public interface GroupMemberView extends ErrorView {

    void showMembers(GroupMemberResutl content);

    void showLoadingState();

    void hideLoadingState();

    void showMemberError(String error);

    void refreshMembers();

    void showEmptyMembers();
}
