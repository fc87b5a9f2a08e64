/*
 * Lets a screen show outpatient journals: loading, an OutpatientJournal list or a single journal,
 * showJournalListError, and showError redeclared from ErrorView.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.OutpatientJournal;

import java.util.List;

public interface OutpatientJournalListView extends ErrorView {

    void showLoadingState();

    void showJournals(List<OutpatientJournal> journals);

    void showJournal(OutpatientJournal journal);

    void showJournalListError(String error);

    @Override
    void showError(String message);
}
