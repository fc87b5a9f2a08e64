/*
 * Progress with a message, hiding it, and showing page content, on top of ErrorView.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;

public interface PageStateView extends ErrorView {

    void showPageContent();

    void showProgress(String msg);

    void hideProgress();
}
