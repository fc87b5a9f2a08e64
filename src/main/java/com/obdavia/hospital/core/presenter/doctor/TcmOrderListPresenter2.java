/*
 * Loads a doctor's Tcm orders ten at a time for a TcmOrderView, replacing the list for the first
 * page and appending for later ones. The subscription is registered in mCompositeDisposable.
 * Results, errors and completion are forwarded only while mView is still set.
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

import io.reactivex.disposables.Disposable;

public class TcmOrderListPresenter2 extends BasePresenter<TcmOrderView> {

    private HospitalRepository repository;

    public TcmOrderListPresenter2(TcmOrderView mView) {
        super(mView);
        repository = new HospitalRepository();
    }

    /**
     * 加载中药订单列表
     *
     */
    public void loadOrders(String doctorId, final int page) {
        // The caller advances page; pSize stays fixed at 10, and both are sent as integers.
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("page", page);
        map.put("pSize", 10);
        repository.getTcmOrders(map)
                .subscribe(new RxObserver<List<TcmOrder>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<TcmOrder> doctors) {
                        onOrdersLoaded(doctors);
                    }

                    void onOrdersLoaded(final List<TcmOrder> doctors) {
                        if (mView != null) {
                            // page is final so this observer can read it. Page 2 and above go to
                            // appendOrders. Page 1, or lower, goes through showLoading and then
                            // showOrders, replacing the list.
                            if (page > 1) {
                                mView.appendOrders(doctors);
                            } else {
                                mView.showLoading();
                                mView.showOrders(doctors);
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showError(msg);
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
