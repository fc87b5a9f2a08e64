/*
 * Lets a screen show neighbors: loading on and off, the NeighborMemberResult, an error text and a
 * refresh; it is unrelated to NeighborMemberView.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.NeighborMemberResult;

public interface NeighborView extends ErrorView {

    void showLoadingState();

    void refreshNeighbors();

    void showNeighborError(String error);

    void hideLoadingState();

    void showNeighbors(NeighborMemberResult content);
}
