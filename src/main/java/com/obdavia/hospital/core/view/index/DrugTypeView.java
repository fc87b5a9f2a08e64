/*
 * Callback that receives the list of drug types, with ErrorView's error reporting.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.DrugType;

import java.util.List;

public interface DrugTypeView extends ErrorView {

    void showDrugTypes(List<DrugType> drugTypes);
}
