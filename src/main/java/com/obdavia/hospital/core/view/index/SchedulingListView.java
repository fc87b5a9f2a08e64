/*
 * Lets a screen list schedules: a loading state, the Scheduling list, or an error text.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Scheduling;

import java.util.List;

public interface SchedulingListView extends ErrorView {

    void showLoadingState();

    void showSchedules(List<Scheduling> schedulings);

    void showSchedulingError(String error);
}
