/*
 * Loads one Tcm order's detail and updates its state, reporting through a TcmOrderDetailView. Both
 * requests show a status message on subscription and call showLoading when a response or an error
 * arrives. On completion the state update also calls hideLoading right after showLoading. The two
 * methods are independent and are keyed only by the order id the caller passes.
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

public class TcmOrderDetailPresenter extends BasePresenter<TcmOrderDetailView> {
    private HospitalRepository api = new HospitalRepository();

    public TcmOrderDetailPresenter( TcmOrderDetailView mView) {
        super(mView);
    }

    /**
     * There is no onComplete override, so after the initial message the view changes only through
     * next or error.
     */
    public void loadOrderDetail(String orderID) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderID);
        api.getTcmOrderDetailByUser(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(io.reactivex.disposables.Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        if (mView != null) {
                            mView.showMessage("加载中");
                        }
                    }

                    @Override
                    public void next(Object o) {
                        // Unchecked cast of the payload to TCMorderDetail.
                        showOrderDetail((TCMorderDetail) o);
                    }

                    private void showOrderDetail(TCMorderDetail o) {
                        if (mView != null) {
                            mView.showLoading();
                            mView.showOrderDetail(o);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            // The error path calls showLoading, the same as the success path, and
                            // then shows the message.
                            mView.showLoading();
                            mView.showError(msg);
                        }
                    }
                });
    }

    /**
     * state is sent as orderState, and price is sent as orderRealPrice only when non-empty. For
     * example, updateOrderState(id, 3, null) sends just orderId and orderState=3. Every state
     * value goes through the same cancelTcmOrder request, and its response is ignored.
     */
    public void updateOrderState(String orderID, int state,String price) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderID);
        map.put("orderState", state);
        if (!TextUtils.isEmpty(price)) {
            map.put("orderRealPrice", price);
        }
        api.cancelTcmOrder(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(io.reactivex.disposables.Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        if (mView != null) {
                            mView.showMessage("保存中");
                        }
                    }

                    @Override
                    public void next(Object o) {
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
                        if (mView != null) {
                            // No refreshed detail reaches the view from here; callers who need
                            // current data must call loadOrderDetail again.
                            mView.showLoading();
                            mView.hideLoading();
                        }
                    }
                });
    }
}
