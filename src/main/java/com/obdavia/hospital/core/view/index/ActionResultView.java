/*
 * Generic action callbacks: loading on, loading off, and an error text.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;

public interface ActionResultView extends ErrorView {

    void showLoadingState();

    void showActionError(String error);

    void hideLoadingState();
}
