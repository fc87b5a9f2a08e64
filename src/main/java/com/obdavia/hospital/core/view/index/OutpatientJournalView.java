/*
 * Lets a screen show one outpatient journal: loading, the OutpatientJournal, showJournalError, and
 * showError redeclared from ErrorView.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.OutpatientJournal;

public interface OutpatientJournalView extends ErrorView {

    void showLoadingState();

    @Override
    void showError(String message);

    void showJournal(OutpatientJournal journal);

    void showJournalError(String error);
}
