/*
 * Paging contract: the screen supplies a city code, a keyword and an int page number, receives
 * HospitalInfo lists to show or append, and can be told to reload. showError is redeclared
 * unchanged.
 */
package com.obdavia.hospital.core.view.hospital;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.HospitalInfo;

import java.util.List;

public interface HospitalInfoView extends ErrorView {

    String getCityCode();

    void showHospitals(List<HospitalInfo> hospitals);

    String getKeyword();

    int getPageNo();

    void appendHospitals(List<HospitalInfo> hospitals);

    void reload();

    @Override
    void showError(String error);
}
