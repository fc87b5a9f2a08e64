/*
 * Screen callbacks for Tcm lists, which are either shown whole or appended, for a single Tcm, and
 * for a loading cue, plus inherited errors.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Tcm;

import java.util.List;

public interface TcmView extends ErrorView {
    void showLoading();

    void showTcms(List<Tcm> tcms);

    void showTcm(Tcm tcm);

    void appendTcms(List<Tcm> tcms);
}
