/*
 * Callbacks for the floor guide screen: a loading state with its message, and the guide list.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.FloorGuide;

import java.util.List;

public interface FloorGuideView extends ErrorView {

    void showLoading(String message);

    void hideLoading();

    void showFloorGuides(List<FloorGuide> guides);
}
