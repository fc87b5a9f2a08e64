/*
 * Progress with a message, hiding it, showing content, and showError redeclared from ErrorView.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;

public interface LoadingView extends ErrorView {

    void showContent();

    void showProgress(String msg);

    void hideProgress();

    @Override
    void showError(String message);
}
