/*
 * Callbacks for the family member list: a loading state and the list of families.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.MyFamily;

import java.util.List;

public interface MyFamilyView extends ErrorView {

    void showLoading();

    void showMyFamilies(List<MyFamily> families);
}
