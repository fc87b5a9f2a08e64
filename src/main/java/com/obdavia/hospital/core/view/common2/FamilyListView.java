/*
 * Screen callbacks for Family lists, which are either shown whole or appended, plus a loading cue,
 * messages and inherited error reporting.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Family;

import java.util.List;

public interface FamilyListView extends ErrorView {
    void showLoading();

    void showFamilies(List<Family> families);

    void showMessage(String message);

    void appendFamilies(List<Family> families);
}
