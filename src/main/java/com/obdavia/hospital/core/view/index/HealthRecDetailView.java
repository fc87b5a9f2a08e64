/*
 * Lets a screen show one health record's detail: a loading state, the HealthRecDetailBean, or an
 * error text.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.HealthRecDetailBean;

public interface HealthRecDetailView extends ErrorView {

    void showLoadingState();

    void showHealthRecordDetail(HealthRecDetailBean healthRecDetail);

    void showHealthRecordDetailError(String error);
}
