/*
 * Screen callbacks for a FamousDoc list, messages and a loading cue. showError is redeclared from
 * ErrorView with the same String signature, so implementers carry no extra duty.
 */
package com.obdavia.hospital.core.view.department;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.FamousDoc;

import java.util.List;

public interface FamousDocView extends ErrorView {
    void showLoading();

    void showMessage(String message);

    void showFamousDocs(List<FamousDoc> deps);

    @Override
    void showError(String error);
}
