/*
 * Loading on and off plus two error callbacks: showRequestError here and showError redeclared from
 * ErrorView.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;

public interface CommonRequestView extends ErrorView {

    void showLoadingState();

    void showRequestError(String error);

    void hideLoadingState();

    @Override
    void showError(String message);
}
