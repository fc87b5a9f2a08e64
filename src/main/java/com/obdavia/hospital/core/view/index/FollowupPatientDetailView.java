/*
 * Callbacks for a follow-up patient detail screen: a message, showing and hiding loading, and the
 * loaded detail.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.FollowupPatientDetail;

public interface FollowupPatientDetailView extends ErrorView {

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void showFollowupPatientDetail(FollowupPatientDetail detail);
}
