/*
 * Lets a screen show an infusion reminder: progress with a message and hiding it, an Image list,
 * the InfusionReminderResult and an error message, each through its own call.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.InfusionReminderResult;

import java.util.List;

public interface InfusionReminderView extends ErrorView {

    void showProgress(String msg);

    void hideProgress();

    void showInfusionImages(List<Image> images);

    void showInfusionReminder(InfusionReminderResult content);

    void showInfusionError(String message);
}
