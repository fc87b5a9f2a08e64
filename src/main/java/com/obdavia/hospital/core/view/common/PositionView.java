/*
 * Screen callbacks that deliver Position and Department lists through separate methods, with
 * showLoading and hideLoading for the busy state, plus messages and inherited errors.
 */
package com.obdavia.hospital.core.view.common;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Department;
import com.obdavia.hospital.core.entry.Position;

import java.util.List;

public interface PositionView extends ErrorView {
    void showLoading();

    void showPositions(List<Position> positions);

    void showMessage(String message);

    void hideLoading();

    void showDepartments(List<Department> departments);
}
