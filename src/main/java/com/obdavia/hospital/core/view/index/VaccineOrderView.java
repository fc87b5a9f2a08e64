/*
 * Lets a screen show vaccine orders: loading, two list deliveries (showVaccineOrders and
 * showMoreVaccineOrders), two error callbacks (showVaccineOrderError and showVaccineSaveError),
 * and a ServerTime through its own call.
 */
package com.obdavia.hospital.core.view.index;

import com.obdavia.hospital.core.base.ErrorView;
import com.obdavia.hospital.core.entry.ServerTime;
import com.obdavia.hospital.core.entry.VaccineOrder;

import java.util.List;

public interface VaccineOrderView extends ErrorView {

    void showLoadingState();

    void showVaccineOrders(List<VaccineOrder> orders);

    void showVaccineOrderError(String error);

    void showMoreVaccineOrders(List<VaccineOrder> orders);

    void showVaccineSaveError(String error);

    void showServerTime(ServerTime serverTime);

}
