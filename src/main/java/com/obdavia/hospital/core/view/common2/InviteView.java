/*
 * Screen callbacks for Invite lists, which are either shown whole or appended, plus messages and a
 * loading cue. The screen also reports an int invite count back through getInviteCount.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Invite;

import java.util.List;

public interface InviteView extends ErrorView {
    void showLoading();

    void showInvites(List<Invite> invites);

    void showMessage(String message);

    int getInviteCount();

    void appendInvites(List<Invite> invites);
}
