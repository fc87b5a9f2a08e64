/*
 * Loads one Tcm order's details and updates an order's state for a TcmOrderDetailView. Both
 * methods show a message as soon as they subscribe and register the Disposable in
 * mCompositeDisposable. They call showLoading before handing the view the result or the error.
 * updateOrderState ignores the response body and reports success only through onComplete.
 */
package com.obdavia.hospital.core.presenter.doctor;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.TCMorderDetail;
import com.obdavia.hospital.core.view.common2.TcmOrderDetailView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class TcmOrderDetailPresenter2 extends BasePresenter<TcmOrderDetailView> {


    private HospitalRepository repository;

    public TcmOrderDetailPresenter2(TcmOrderDetailView mView) {
        super(mView);
        repository = new HospitalRepository();
    }

    public void loadOrderDetail(String orderId) {
        Map<String, Object> map = new HashMap<>();
        // orderId is the only parameter. The returned detail object is passed to showOrderDetail
        // right after showLoading.
        map.put("orderId", orderId);
        repository.getTcmOrderDetail(map)
                .subscribe(new RxObserver<TCMorderDetail>() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showMessage("加载中");
                        }
                    }

                    @Override
                    public void next(TCMorderDetail orderDetail) {
                        onDetailLoaded(orderDetail);
                    }

                    void onDetailLoaded(final TCMorderDetail orderDetail) {
                        if (mView != null) {
                            mView.showLoading();
                            mView.showOrderDetail(orderDetail);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showLoading();
                            mView.showError(msg);
                        }
                    }
                });
    }

    public void updateOrderState(String orderId, int orderState, String realPrice) {
        // orderState is sent as an int, and orderRealPrice only when realPrice is non-empty, so a
        // null or "" price is left out of the request. For example, updateOrderState("7", 2, "")
        // sends just orderId and orderState.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("orderState", orderState);
        if (!TextUtils.isEmpty(realPrice)) {
            map.put("orderRealPrice", realPrice);
        }
        repository.getFamilyRecord(map)
                .subscribe(new RxObserver() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showMessage("保存中");
                        }
                    }

                    // The response is not used; the view learns of success only in onComplete.
                    @Override
                    public void next(Object orderDetail) {
                    }


                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showLoading();
                            mView.showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Completion is the success path here and ends with hideLoading, whereas
                        // the error path ends with showError.
                        if (mView != null) {
                            mView.showLoading();
                            mView.hideLoading();
                        }
                    }
                });
    }
}
