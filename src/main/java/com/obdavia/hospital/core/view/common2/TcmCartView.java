/*
 * Screen callbacks for a TcmCart list and a MyHospitalInfo, delivered through separate methods,
 * plus messages, a loading cue, a clearCart request and inherited error reporting.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.MyHospitalInfo;
import com.obdavia.hospital.core.entry.TcmCart;

import java.util.List;

public interface TcmCartView extends ErrorView {

    void showLoading();

    void showCarts(List<TcmCart> carts);

    void showHospitalInfo(MyHospitalInfo info);

    void showMessage(String message);

    void clearCart();
}
