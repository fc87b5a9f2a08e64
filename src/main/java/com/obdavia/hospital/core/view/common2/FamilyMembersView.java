/*
 * Screen callbacks that deliver family members as a list of Family entries, with messages, a
 * loading cue and inherited error reporting.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Family;

import java.util.List;

public interface FamilyMembersView extends ErrorView {
    void showLoading();

    void showFamilyMembers(List<Family> families);

    void showMessage(String message);
}
