/*
 * Loads pages of vaccine orders for a hospital and date, and fetches the server's time, for a
 * VaccineOrderView. loadVaccineOrders sends the page query to HospitalRepository.getVaccineOrders
 * and picks a view method from the page number. loadServerTime forwards the ServerTime object
 * unchanged. The two requests are independent, and each adds its Disposable to the shared
 * mCompositeDisposable.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.ServerTime;
import com.obdavia.hospital.core.entry.VaccineOrder;
import com.obdavia.hospital.core.view.index.VaccineOrderView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class VaccineOrderListPresenter extends BasePresenter<VaccineOrderView> {

    private HospitalRepository api = new HospitalRepository();

    public VaccineOrderListPresenter(VaccineOrderView view) {
        super(view);
    }

    public void loadVaccineOrders(String hospitalId, long dateTime, final int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        // dateTime is sent as a long under date_time, and the page size is fixed at 10.
        params.put("date_time", dateTime);
        params.put("page", page);
        params.put("pSize", 10);
        api.getVaccineOrders(params)
                .subscribe(new RxObserver<List<VaccineOrder>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        // The Disposable is registered before the first-page loading text is
                        // shown, so even the first load can be cancelled.
                        mCompositeDisposable.add(d);
                        // 首次加载显示加载中
                        if (page == 1) {
                            mView.showVaccineOrderError("加载中");
                        }
                    }

                    @Override
                    public void next(List<VaccineOrder> vaccineOrders) {
                        handleVaccineOrders(vaccineOrders);
                    }

                    private void handleVaccineOrders(List<VaccineOrder> vaccineOrders) {
                        if (mView != null) {
                            // Page 2 or higher goes to showVaccineOrders. Page 1 or lower goes to
                            // showMoreVaccineOrders followed by showLoadingState; for example,
                            // page 1 gets both calls and page 3 gets only showVaccineOrders.
                            if (page > 1) {
                                mView.showVaccineOrders(vaccineOrders);
                            } else {
                                mView.showMoreVaccineOrders(vaccineOrders);
                                mView.showLoadingState();
                            }
                        }
                    }

                    // The message is shown first and then showLoadingState, for any page.
                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showError(msg);
                            mView.showLoadingState();
                        }
                    }
                });
    }

    /**
     * Takes no parameters. A failure is reported through showVaccineSaveError rather than
     * showError.
     */
    public void loadServerTime() {
        api.getServerTime()
                .subscribe(new RxObserver<ServerTime>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(ServerTime serverTime) {
                        handleServerTime(serverTime);
                    }

                    private void handleServerTime(ServerTime serverTime) {
                        if (mView != null) {
                            mView.showServerTime(serverTime);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showVaccineSaveError(msg);
                        }
                    }
                });
    }
}
