/*
 * Callbacks for picking doctors by department: separate calls deliver top-level departments,
 * sub-departments and positions as lists.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Department;
import com.obdavia.hospital.core.entry.Position;

import java.util.List;

public interface DepartmentView extends ErrorView {

    void showDepartments(List<Department> departments);

    void showSubDepartments(List<Department> departments);

    void showPositions(List<Position> positions);
}
