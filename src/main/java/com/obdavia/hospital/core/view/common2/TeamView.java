/*
 * Screen callbacks for a Team list, plain messages and a loading cue, plus the error reporting
 * inherited from ErrorView.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Team;

import java.util.List;

public interface TeamView extends ErrorView {
    void showLoading();

    void showTeams(List<Team> teams);

    void showMessage(String message);
}
