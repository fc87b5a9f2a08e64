/*
 * Progress and completion callbacks: showWaiting with a message, hideLoading, and onComplete, plus
 * inherited errors.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;

public interface ActionView extends ErrorView {

    void hideLoading();

    void showWaiting(String message);

    void onComplete();
}
