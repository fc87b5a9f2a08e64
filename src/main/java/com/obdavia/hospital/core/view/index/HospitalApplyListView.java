/*
 * Lets a screen list hospital applications: loading, an error text, and two list deliveries,
 * showApplies and showMoreApplies, both taking HospitalApply lists.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.HospitalApply;

import java.util.List;

public interface HospitalApplyListView extends ErrorView {

    void showLoadingState();

    void showApplies(List<HospitalApply> applies);

    void showApplyListError(String error);

    void showMoreApplies(List<HospitalApply> applies);
}
