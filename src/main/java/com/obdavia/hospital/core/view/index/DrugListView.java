/*
 * Two-way contract for a drug list: the view supplies the insurance, drug type and price filters
 * and the page index, accepts a keyword and a paging reset, and receives drugs to show or append.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Drug;
import com.obdavia.hospital.core.entry.DrugType;
import com.obdavia.hospital.core.entry.Insurance;
import com.obdavia.hospital.core.entry.Price;

import java.util.List;

public interface DrugListView extends ErrorView {

    Insurance getInsurance();

    DrugType getDrugType();

    Price getPrice();

    int getPageIndex();

    void setKeyword(String keyword);

    void resetPaging();

    void showDrugs(List<Drug> drugs);

    void appendDrugs(List<Drug> drugs);
}
