/*
 * Screen callbacks for DxCoinDetail lists, which are either shown whole or appended, and a loading
 * cue, plus inherited error reporting. No message callback is declared.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.DxCoinDetail;

import java.util.List;

public interface DxCoinDetailView extends ErrorView {

    void showLoading();

    void showDxCoinDetails(List<DxCoinDetail> details);

    void appendDxCoinDetails(List<DxCoinDetail> details);
}
