/*
 * Lets a screen show a medication reminder: progress with a message and hiding it, an Image list,
 * the MedicationReminderResult and an error text, each through its own call.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.MedicationReminderResult;

import java.util.List;

public interface MedicationReminderView extends ErrorView {

    void showProgress(String msg);

    void hideProgress();

    void showMedicationImages(List<Image> images);

    void showMedicationReminder(MedicationReminderResult content);

    void showMedicationError(String error);
}
