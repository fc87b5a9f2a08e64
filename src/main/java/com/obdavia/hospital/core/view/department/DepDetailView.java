/*
 * Screen callbacks for one DepDetail and a loading cue, plus the error reporting inherited from
 * ErrorView.
 */
package com.obdavia.hospital.core.view.department;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.DepDetail;

public interface DepDetailView extends ErrorView {

    void showLoading();

    void showDepDetail(DepDetail depDetail);
}
