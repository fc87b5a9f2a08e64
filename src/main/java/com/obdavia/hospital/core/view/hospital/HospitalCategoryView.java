/*
 * The screen supplies a category id string and receives a HospitalCategory list. showError is
 * redeclared unchanged from ErrorView.
 */
package com.obdavia.hospital.core.view.hospital;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.HospitalCategory;

import java.util.List;

public interface HospitalCategoryView extends ErrorView {

    String getCategoryId();

    void showCategories(List<HospitalCategory> categories);

    @Override
    void showError(String error);
}
