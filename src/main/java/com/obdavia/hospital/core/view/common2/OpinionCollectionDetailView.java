/*
 * Screen callbacks for one OpinionCollectionDetail, with both showMessage and showToast for text,
 * a loading cue, and inherited error reporting.
 */
package com.obdavia.hospital.core.view.common2;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.OpinionCollectionDetail;

public interface OpinionCollectionDetailView extends ErrorView {
    void showLoading();

    void showDetail(OpinionCollectionDetail detail);

    void showMessage(String message);

    void showToast(String message);
}
