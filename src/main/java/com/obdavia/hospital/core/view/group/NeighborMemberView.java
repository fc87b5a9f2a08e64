/*
 * Lets a screen show neighbor members: a loading state, the loaded NeighborMemberResult, an error
 * text, an empty case and a refresh.
 */
package com.obdavia.hospital.core.view.group;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.NeighborMemberResult;

public interface NeighborMemberView extends ErrorView {

    void showLoadingState();

    void refreshNeighbors();

    void showNeighborError(String error);

    void showNeighbors(NeighborMemberResult content);

    void showEmptyNeighbors();
}
