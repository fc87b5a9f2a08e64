/*
 * Lets a form screen show loading on and off, a Form list, a single LayOutWidget, or an error
 * text, each through its own call.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Form;
import com.obdavia.hospital.core.entry.LayOutWidget;

import java.util.List;

public interface FormView extends ErrorView {

    void showLoadingState();

    void showForms(List<Form> forms);

    void showLayoutWidget(LayOutWidget widget);

    void showFormError(String error);

    void hideLoadingState();
}
