/*
 * Screen callbacks for TcmOrder lists, which are either shown whole or appended, and a loading
 * cue, plus inherited error reporting.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.TcmOrder;

import java.util.List;

public interface TcmOrderView extends ErrorView {
    void showLoading();

    void showOrders(List<TcmOrder> orders);

    void appendOrders(List<TcmOrder> orders);
}
