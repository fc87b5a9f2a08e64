/*
 * Two list callbacks, showForms and showMoreForms, both taking a Form list, on top of ErrorView.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Form;

import java.util.List;

public interface FormListView extends ErrorView {

    void showForms(List<Form> forms);

    void showMoreForms(List<Form> forms);
}
