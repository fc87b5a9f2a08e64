/*
 * Lets a work-group screen receive three separate lists (joined groups, departments and groups),
 * each through its own call, with a progress indicator that takes a message.
 */
package com.obdavia.hospital.core.view.group;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.RongyunGroup;
import com.obdavia.hospital.core.entry.WorkMateDepartment;

import java.util.List;

public interface WorkGroupListView extends ErrorView {

    void showProgress(String message);

    void hideProgress();

    void showJoinedGroups(List<RongyunGroup> joinedGroupList);

    void showDepartments(List<WorkMateDepartment> rows);

    void showGroups(List<RongyunGroup> rows);
}
