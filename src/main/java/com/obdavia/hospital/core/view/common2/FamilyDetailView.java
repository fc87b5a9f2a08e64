/*
 * Screen callbacks for one FamilyDetail, an empty state, loading show and hide, toasts, and a
 * request to finish the view, plus inherited errors.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.FamilyDetail;

public interface FamilyDetailView extends ErrorView {
    void showFamilyDetail(FamilyDetail familyDetail);

    void hideLoading();

    void showLoading();

    void showToast(String message);

    void showEmpty();

    void finishView();
}
