/*
 * Reads a user's app sign-in status and sign-in records and shows them on an AppSignView.
 * loadSignStatus queries one sign state and passes the caller's status value to the view
 * unchanged. loadSignRecord fetches the records for one belongDate. Both calls track their
 * Disposable in mCompositeDisposable and call showLoading before showing a result or an error.
 */
package com.obdavia.hospital.core.presenter.common;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.AppSign;
import com.obdavia.hospital.core.entry.AppSignRecord;
import com.obdavia.hospital.core.view.common.AppSignView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 描述:app签到接口
 */
public class SignPresenter extends BasePresenter<AppSignView> {
    private HospitalRepository api = new HospitalRepository();

    public SignPresenter(AppSignView view) {
        super(view);
    }

    public void loadSignStatus(String userOrDoctorId,long signDate, int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("userOrDoctorId", userOrDoctorId);
        // userType is fixed at 1 for every status query.
        params.put("userType", 1);
        // A signDate of 0 means no date, and the key is left out of the request; any other value,
        // negative ones included, is sent.
        if (signDate!=0){
            params.put("signDate", signDate);
        }

        api.getAppSign(params)
                .subscribe(new RxObserver<AppSign>() {
                    @Override
                    public void next(AppSign appSign) {
                        onSignLoaded(appSign);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    public void onSignLoaded(AppSign appSign) {
                        if (mView != null) {
                            mView.showLoading();
                            // status is never sent to the server; it is captured from the method
                            // argument and only passed to the view alongside the result.
                            mView.showAppSign(appSign,status);
                        }
                    }


                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showLoading();
                            mView.showError(errorMessage);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.showLoading();
                            // On completion showAppSign runs again with a null AppSign. After a
                            // successful next, the view therefore receives the real result and
                            // then null with the same status, so it must accept null.
                            mView.showAppSign(null, status);
                        }
                    }
                });
    }

    public void loadSignRecord(String userOrDoctorId, String belongDate, boolean showTitleData) {
        Map<String, Object> params = new HashMap<>();
        params.put("userOrDoctorId", userOrDoctorId);
        // belongDate is sent as the given string, with no format check.
        params.put("belongDate", belongDate);
        params.put("showTitleData", showTitleData);

        api.getAppSignRecord(params)
                .subscribe(new RxObserver<AppSignRecord>() {
                    @Override
                    public void next(AppSignRecord appSignRecord) {
                        onSignRecordLoaded(appSignRecord);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // Only the record query shows a loading message at subscription;
                        // loadSignStatus does not.
                        if (mView != null) {
                            mView.showMessage("加载中");
                        }
                    }

                    public void onSignRecordLoaded(AppSignRecord appSignRecord) {
                        if (mView != null) {
                            mView.showLoading();
                            mView.showAppSignRecord(appSignRecord);
                        }
                    }


                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showLoading();
                            mView.showError(errorMessage);
                        }
                    }
                });
    }
}
