/*
 * Drives a view through three independent doctor-scoped requests against a HospitalRepository that
 * the presenter creates itself. The first request discards its payload and reports only failure or
 * completion. The second delivers StatusInfo and the third delivers MyDXcoin. Each method builds a
 * one-entry parameter map, subscribes an RxObserver and adds the subscription's Disposable to the
 * inherited mCompositeDisposable. The methods share only the repository and that composite, so
 * they can be called in any order.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.MyDXcoin;
import com.obdavia.hospital.core.entry.StatusInfo;
import com.obdavia.hospital.core.view.common2.MyDXcoinView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class DoctorStatusPresenter extends BasePresenter<MyDXcoinView> {
    /**
     * Created once in the constructor; every request method in this presenter goes through it.
     */
    private HospitalRepository api;

    public DoctorStatusPresenter(MyDXcoinView iView) {
        super(iView);
        api = new HospitalRepository();
    }

    /**
     * Sends the doctor id through the repository's deleteHealthRecord call and ignores the emitted
     * value, so the view hears about this request only through error or completion.
     */
    public void loadDoctorStatus(String doctorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        api.deleteHealthRecord(map)
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable d) {
                        // Each subscription is handed to the base presenter's composite, the same
                        // one used by the other requests here.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Object value) {
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showError(errorMessage);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The superclass completion logic runs first; the view is notified only
                        // once the stream has ended, never per emitted item.
                        super.onComplete();
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }
                });
    }

    /**
     * Fetches StatusInfo for the doctor. The error handler is empty, so a failed call leaves the
     * view unchanged with no message.
     */
    public void loadStatusInfo(String doctorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        api.getStatusInfo(map)
                .subscribe(new RxObserver<StatusInfo>() {
                    @Override
                    public void next(StatusInfo value) {
                        handleStatus(value);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    public void handleStatus(StatusInfo value) {
                        if (mView != null) {
                            mView.showStatus(value);
                        }
                    }

                    @Override
                    public void error(String errorMessage) {
                    }
                });
    }

    /**
     * The same id is sent under the key userOrDoctorId, not doctorId; for example, doctorId "42"
     * yields the map {userOrDoctorId="42"}. As with loadStatusInfo, failures produce no view
     * callback.
     */
    public void loadCoinBalance(String doctorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userOrDoctorId", doctorId);
        api.getDxCoin(map)
                .subscribe(new RxObserver<MyDXcoin>() {
                    @Override
                    public void next(MyDXcoin value) {
                        handleCoin(value);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    public void handleCoin(MyDXcoin value) {
                        if (mView != null) {
                            mView.showMyDXcoin(value);
                        }
                    }

                    @Override
                    public void error(String errorMessage) {
                    }
                });
    }
}
