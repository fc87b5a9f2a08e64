/*
 * Screen callbacks for one TCMorderDetail, plain messages, and a showLoading and hideLoading pair,
 * plus inherited error reporting.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.TCMorderDetail;

public interface TcmOrderDetailView extends ErrorView {
    void showLoading();

    void showMessage(String message);

    void showOrderDetail(TCMorderDetail orderDetail);

    void hideLoading();
}
