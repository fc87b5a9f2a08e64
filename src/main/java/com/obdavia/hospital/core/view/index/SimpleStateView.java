/*
 * Loading on and off and an error text, on top of ErrorView.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;

public interface SimpleStateView extends ErrorView {

    void showLoadingState();

    void showStateError(String error);

    void hideLoadingState();
}
