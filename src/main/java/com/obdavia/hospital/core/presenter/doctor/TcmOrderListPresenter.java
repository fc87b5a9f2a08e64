/*
 * Loads a doctor's Tcm orders in pages of 10 and feeds them to a TcmOrderView, replacing the list
 * for the first page and appending for later ones. Because the observer captures the page
 * argument, each response is applied according to the page it was requested for, even if the
 * caller has asked for another page since.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.TcmOrder;
import com.obdavia.hospital.core.view.common2.TcmOrderView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TcmOrderListPresenter extends BasePresenter<TcmOrderView> {
    private HospitalRepository api = new HospitalRepository();

    public TcmOrderListPresenter( TcmOrderView mView) {
        super(mView);
    }

    public void loadOrders(String doctorId, final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("page", page);
        // Page size is fixed at 10, the same as the other paged lists.
        map.put("pSize", 10);
        api.getTcmOrdersByUser(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(io.reactivex.disposables.Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(Object o) {
                        // Unchecked cast of the payload to List<TcmOrder>.
                        showOrders((List<TcmOrder>) o);
                    }

                    private void showOrders(List<TcmOrder> o) {
                        if (mView != null) {
                            // page 1 or lower replaces the list and calls showLoading first. Page
                            // 2 onwards only appends, and showLoading then reaches the view only
                            // from onComplete.
                            if (page > 1) {
                                mView.appendOrders(o);
                            } else {
                                mView.showLoading();
                                mView.showOrders(o);
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showError(msg);
                            // A failed load shows the message and then calls showLoading,
                            // whichever page was requested.
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }
                });
    }
}
