/*
 * Screen callbacks that deliver a list of FunctionBean entries, plain messages and a loading cue,
 * plus the error reporting inherited from ErrorView.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.FunctionBean;

import java.util.List;

public interface FunctionView extends ErrorView {
    void showLoading();

    void showFunctions(List<FunctionBean> lists);

    void showMessage(String message);
}
