/*
 * Submits a doctor's signature image for an order through an ActionView. submitDoctorSignature
 * sends the id and image, registers the Disposable with the inherited composite, and shows a
 * waiting state while submitting. It tells the view the request is over by calling the view's
 * onComplete on both the success and the error path.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.view.common2.ActionView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 提交医生订单签名
 */

public class OrderSignaturePresenter extends BasePresenter<ActionView> {

    private HospitalRepository repository = new HospitalRepository();

    public OrderSignaturePresenter(ActionView baseView) {
        super(baseView);
    }

    public void submitDoctorSignature(String orderId, String remark) {
        Map<String, Object> map = new HashMap<>();
        // The single orderId string is sent under the plural key orderIds.
        map.put("orderIds", orderId);
        map.put("doctorSignImage", remark);
        repository.getSettings(map).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showWaiting("提交中");
                }
            }

            @Override
            public void next(Object result) {
            }

            @Override
            public void error(String err) {
                // mView.onComplete is the view's own method, not the observer's. This path has no
                // null check, so the view must be attached when an error arrives.
                mView.onComplete();
                mView.showError(err);
            }

            // hideLoading fires only when the stream completes without error. The response
            // body is ignored.
            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    // Because mView.onComplete runs on both paths, the view's end-of-request
                    // handling happens whether or not the submit succeeded.
                    mView.onComplete();
                    mView.hideLoading();
                }
            }
        });
    }
}
