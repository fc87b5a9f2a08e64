/*
 * Callbacks through which a screen receives an AdviceOrderResult, a list of Cost entries, plain
 * messages and a loading cue, on top of ErrorView's error reporting.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.AdviceOrderResult;
import com.obdavia.hospital.core.entry.Cost;

import java.util.List;

public interface AdviceOrderView extends ErrorView {
    void showLoading();

    void showAdviceOrderResult(AdviceOrderResult adviceOrderResult);

    void showCosts(List<Cost> costs);

    void showMessage(String message);
}
