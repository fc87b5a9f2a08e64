/*
 * Callbacks for a medical record screen: a message and loading, a record to show or to update, its
 * images together with a path, and a save result message.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.MedicalRecord;

import java.util.List;

public interface MedicalRecordView extends ErrorView {

    void showMessage(String message);

    void showLoading();

    void showMedicalRecord(MedicalRecord record);

    void updateMedicalRecord(MedicalRecord record);

    void showRecordImages(List<Image> images, String path);

    void showSaveResult(String message);
}
