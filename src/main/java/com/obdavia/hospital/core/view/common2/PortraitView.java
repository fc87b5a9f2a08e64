/*
 * Screen callbacks that receive a Portrait, an Image list, and Position and Department lists, with
 * three text channels (message, toast, warning) and a showLoading and hideLoading pair, plus
 * inherited errors.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Department;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.Portrait;
import com.obdavia.hospital.core.entry.Position;

import java.util.List;

public interface PortraitView extends ErrorView {
    void showLoading();

    void showPortrait(Portrait portrait);

    void showMessage(String message);

    void showImages(List<Image> images);

    void hideLoading();

    void showToast(String message);

    /**
     * This method takes a whole list of Position entries, even though its parameter is named in
     * the singular.
     */
    void showPositions(List<Position> position);

    void showDepartments(List<Department> departments);

    void showWarning(String message);
}
