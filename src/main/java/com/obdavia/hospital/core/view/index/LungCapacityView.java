/*
 * Lets a screen show lung capacity data: loading on and off, the LungCapacity list, or an error
 * text.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.LungCapacity;

import java.util.List;

public interface LungCapacityView extends ErrorView {

    void showLoadingState();

    void showLungCapacities(List<LungCapacity> lungCapacities);

    void showLungCapacityError(String error);

    void hideLoadingState();
}
