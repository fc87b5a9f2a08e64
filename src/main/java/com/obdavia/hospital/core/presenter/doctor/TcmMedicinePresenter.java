/*
 * Searches the Tcm medicine list page by page and adds a chosen medicine to a doctor's cart,
 * reporting through a TcmView. loadTcmMedicines uses the page number to decide whether results
 * replace the shown list or extend it. addToCart echoes the caller's own Tcm object back to the
 * view once the request completes. Both methods register their subscriptions in
 * mCompositeDisposable.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Tcm;
import com.obdavia.hospital.core.view.common2.TcmView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class TcmMedicinePresenter extends BasePresenter<TcmView> {

    private HospitalRepository repository;

    public TcmMedicinePresenter(TcmView mView) {
        super(mView);
        repository = new HospitalRepository();
    }

    /**
     * 加载中药列表
     *
     * @param keyWords
     * @param page
     */
    public void loadTcmMedicines(String keyWords, final int page) {
        // Pages hold a fixed 10 items. keyWords is sent under medicineName even when null or
        // empty.
        Map<String, Object> map = new HashMap<>();
        map.put("medicineName", keyWords);
        map.put("page", page);
        map.put("pSize", 10);
        repository.getTcmList(map)
                .subscribe(new RxObserver<List<Tcm>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<Tcm> doctors) {
                        onMedicinesLoaded(doctors);
                    }

                    void onMedicinesLoaded(final List<Tcm> doctors) {
                        if (mView != null) {
                            // page is final so this observer can read it. Page 2 or later is
                            // appended to what the view already shows, while page 1, or any value
                            // below 2, replaces the list after showLoading. For example, page 3
                            // calls appendTcms and page 1 calls showTcms.
                            if (page > 1) {
                                mView.appendTcms(doctors);
                            } else {
                                mView.showLoading();
                                mView.showTcms(doctors);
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

    public void addToCart(final Tcm tcm, String doctorId) {
        // tcm must not be null. Its medicineId and count are sent with the doctorId, and the
        // response body is ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("medicineId", tcm.medicineId);
        map.put("doctorId", doctorId);
        map.put("count", tcm.count);
        repository.getTcmDetail(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        // The view is given the same tcm that was passed in, not data from the
                        // server, and only after completion.
                        super.onComplete();
                        if (mView != null) {
                            mView.showTcm(tcm);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showError(msg);
                        }
                    }
                });
    }
}
