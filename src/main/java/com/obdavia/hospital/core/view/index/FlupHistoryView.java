/*
 * Callbacks for FlupHistory data: a message, a loading state, the whole list and a single entry.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.FlupHistory;

import java.util.List;

public interface FlupHistoryView extends ErrorView {

    void showMessage(String message);

    void showLoading();

    void showFlupHistories(List<FlupHistory> histories);

    void showFlupHistory(FlupHistory history);
}
