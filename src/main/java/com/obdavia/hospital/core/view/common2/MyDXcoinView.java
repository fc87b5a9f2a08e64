/*
 * Screen callbacks that deliver a MyDXcoin and a StatusInfo through separate methods, plus a
 * loading cue and inherited error reporting.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.MyDXcoin;
import com.obdavia.hospital.core.entry.StatusInfo;

public interface MyDXcoinView extends ErrorView {
    void showLoading();

    void showMyDXcoin(MyDXcoin myDXcoin);

    void showStatus(StatusInfo info);
}
