/*
 * Screen callbacks for LmjDrugBean lists, which are either shown whole or appended, plus a loading
 * cue, messages and inherited error reporting.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.LmjDrugBean;

import java.util.List;

public interface LmjDrugView extends ErrorView {
    void showLoading();

    void showDrugs(List<LmjDrugBean> drugs);

    void showMessage(String message);

    void appendDrugs(List<LmjDrugBean> drugs);
}
