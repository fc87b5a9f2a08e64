/*
 * Lets a screen show hospital unions: a loading state, the HospitalUnion list, or an error text.
 */
package com.obdavia.hospital.core.view.hospitalUnion;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.HospitalUnion;

import java.util.List;

public interface HospitalUnionView extends ErrorView {

    void showLoadingState();

    void showUnions(List<HospitalUnion> unions);

    void showUnionError(String error);
}
