/*
 * Refresh, error text and hide-loading callbacks for a service status.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;

public interface ServiceStatusView extends ErrorView {

    void refreshServiceStatus();

    void showServiceStatusError(String error);

    void hideLoadingState();
}
