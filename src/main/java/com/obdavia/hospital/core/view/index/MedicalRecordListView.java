/*
 * Lets a screen show medical records: loading, a single MedicalRecord or a list of them,
 * showMedicalRecordError, and showError redeclared from ErrorView.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.MedicalRecord;

import java.util.List;

public interface MedicalRecordListView extends ErrorView {

    void showLoadingState();

    void showMedicalRecord(MedicalRecord record);

    void showMedicalRecords(List<MedicalRecord> records);

    void showMedicalRecordError(String error);

    @Override
    void showError(String message);
}
