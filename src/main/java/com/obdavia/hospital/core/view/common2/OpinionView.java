/*
 * Screen callbacks for an OpinionResult, text through showMessage or showToast, a loading cue and
 * a dismissDialog request, plus inherited errors.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.OpinionResult;

public interface OpinionView extends ErrorView {
    void showLoading();

    void showOpinionResult(OpinionResult result);

    void showMessage(String message);

    void dismissDialog();

    void showToast(String message);
}
