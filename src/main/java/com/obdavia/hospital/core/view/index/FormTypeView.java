/*
 * Lets a screen show form types: a loading state, the FormType list, or an error text.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.FormType;

import java.util.List;

public interface FormTypeView extends ErrorView {

    void showLoadingState();

    void showFormTypes(List<FormType> types);

    void showFormTypeError(String error);
}
