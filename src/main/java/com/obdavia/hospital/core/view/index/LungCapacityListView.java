/*
 * Lets a screen list lung capacity records: loading, an error text, two list deliveries
 * (showLungCapacities and showMoreLungCapacities), and onLungCapacityDeleted with an int position.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.LungCapacity;

import java.util.List;

public interface LungCapacityListView extends ErrorView {

    void showLoadingState();

    void showLungCapacities(List<LungCapacity> lungCapacities);

    void showLungCapacityError(String error);

    void onLungCapacityDeleted(int position);

    void showMoreLungCapacities(List<LungCapacity> lungCapacities);
}
