/*
 * Callbacks for a drug evaluation list: a loading state, then a first list to show or more items
 * to append.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.DrugEvaluate;

import java.util.List;

public interface DrugEvaluateView extends ErrorView {

    void showLoading();

    void showDrugEvaluates(List<DrugEvaluate> drugEvaluates);

    void appendDrugEvaluates(List<DrugEvaluate> drugEvaluates);
}
