/*
 * Two callbacks, showSearchResult and showMoreSearchResult, deliver a SearchWesternDrug result on
 * top of ErrorView.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.SearchWesternDrug;

public interface WesternDrugSearchView extends ErrorView {

    void showSearchResult(SearchWesternDrug drugs);

    void showMoreSearchResult(SearchWesternDrug drugs);
}
