/*
 * Lets a screen list groups: a loading state, the Group list, or an error text.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Group;

import java.util.List;

public interface GroupView extends ErrorView {

    void showLoadingState();

    void showGroups(List<Group> groups);

    void showGroupError(String error);
}
