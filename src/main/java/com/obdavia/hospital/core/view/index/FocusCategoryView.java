/*
 * Lets a screen show focus categories: a loading state, a FocusCategory list, a single
 * FocusCategory paired with a Patient, or an error text.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.FocusCategory;
import com.obdavia.hospital.core.entry.Patient;

import java.util.List;

public interface FocusCategoryView extends ErrorView {

    void showLoadingState();

    void showFocusCategory(FocusCategory category, Patient patient);

    void showFocusCategories(List<FocusCategory> categories);

    void showFocusError(String error);
}
