/*
 * Screen callbacks for a TeamMember list, plain messages and a loading cue, plus the error
 * reporting inherited from ErrorView.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.TeamMember;

import java.util.List;

public interface TeamMemberView extends ErrorView {
    void showLoading();

    void showMembers(List<TeamMember> members);

    void showMessage(String message);

}
