/*
 * Screen callbacks for a FamousDep list, messages and a loading cue. showError is redeclared from
 * ErrorView with the same String signature, so implementers carry no extra duty.
 */
package com.obdavia.hospital.core.view.department;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.FamousDep;

import java.util.List;

public interface FamousDepView extends ErrorView {
    void showLoading();

    void showMessage(String message);

    void showFamousDeps(List<FamousDep> famousDeps);

    @Override
    void showError(String error);
}
