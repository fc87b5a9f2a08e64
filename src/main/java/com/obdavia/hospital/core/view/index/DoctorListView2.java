/*
 * Two-way contract for a doctor list: the view supplies the search filters (keyword, department,
 * position, name) and paging state, and receives a first page to show or more doctors to append.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.Department;
import com.obdavia.hospital.core.entry.Doctor;
import com.obdavia.hospital.core.entry.Position;

import java.util.List;

public interface DoctorListView2 extends ErrorView {

    String getKeyword();

    void setKeyword(String keyword);

    Department getDepartment();

    Position getPosition();

    String getDoctorName();

    int getPageIndex();

    boolean isLoadMore();

    void resetPaging();

    void showDoctors(List<Doctor> doctors);

    void appendDoctors(List<Doctor> doctors);
}
