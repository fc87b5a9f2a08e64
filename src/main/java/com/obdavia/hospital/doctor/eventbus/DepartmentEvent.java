/*
 * Carries a single Department as an event payload, set once at construction and read through its
 * getter.
 */
package com.obdavia.hospital.doctor.eventbus;

import com.obdavia.hospital.core.entry.Department;

public class DepartmentEvent {
    private Department department;

    public DepartmentEvent(Department department) {
        this.department = department;
    }

    public Department getDepartment() {
        return department;
    }
}
