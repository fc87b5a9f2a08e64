/*
 * Asks the server which payment options fit a discharge-advice order, and passes the answer or an
 * error code to a PayWayView. payAdvice builds a fixed parameter map from the order and sends it
 * through HospitalRepository.getPayWay. An RxObserver then reacts to the request. Each of its
 * callbacks checks mView for null before using it.
 */
package com.obdavia.hospital.core.presenter.common;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.AdviceOrderResult;
import com.obdavia.hospital.core.entry.PayWayResult;
import com.obdavia.hospital.core.view.common.PayWayView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class AdvicePayPresenter extends BasePresenter<PayWayView> {

    /**
     * Created in the constructor. It is public and not final, so other code can read or reassign
     * it.
     */
    public HospitalRepository api;
    public AdvicePayPresenter(PayWayView view) {
        super(view);
        api = new HospitalRepository();
    }

    /**
     * Sends orderNumber and costValue taken from result, with payType 4, a fixed payProject label
     * and hospitalId "0". result must not be null, because its fields are read directly.
     */
    public void payAdvice(AdviceOrderResult result, String paySum){
            Map<String, Object> params = new HashMap<>();
            params.put("orderNumber", result.orderNumber);
            params.put("payType",4);
            params.put("orderSum",result.costValue);
            params.put("payProject","出院医嘱");
        params.put("hospitalId", "0");
            api.getPayWay(params)
                    .subscribe(new RxObserver(){
                        @Override
                        public void subscribe(Disposable d) {
                            // Registers the subscription with the presenter's shared
                            // mCompositeDisposable, then shows the progress message if a view is
                            // attached.
                            mCompositeDisposable.add(d);
                            if(mView!=null){
                                mView.showMessage("加载中");
                            }
                        }

                        @Override
                        public void next(Object o) {
                            // The response is cast to PayWayResult with no type check, so any
                            // other object type throws ClassCastException here.
                            handlePayWayResult((PayWayResult) o);
                        }

                        public void handlePayWayResult(PayWayResult payWay){
                            if(mView!=null){
                                mView.showLoading();
                                mView.showPayWayResult(payWay);
                            }
                        }

                        @Override
                        public void error(String code) {
                            // Errors are passed to the view as the raw code string; the same
                            // showLoading call runs first, as on success.
                            if(mView!=null){
                                mView.showLoading();
                                mView.showError(code);
                            }
                        }
                    });
    }
}
