/*
 * Lets a screen show heart rate history: loading, an error text, two list deliveries
 * (showHeartRateHistory and showMoreHeartRateHistory), and onHeartRateDeleted with an int
 * position.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.HeartRateHistory;

import java.util.List;

public interface HeartRateHistoryView extends ErrorView {

    void showLoadingState();

    void showHeartRateHistory(List<HeartRateHistory> heartRates);

    void showHeartRateError(String error);

    void onHeartRateDeleted(int position);

    void showMoreHeartRateHistory(List<HeartRateHistory> heartRates);
}
