/*
 * Drives registration in three calls. getRegisterKey fetches a key bean for the view, sendCode
 * posts the phone number with a source and token, and register posts the full form read from the
 * view. register and sendCode ignore the response body and report success from onComplete, while
 * getRegisterKey delivers its bean in next. Both register and sendCode read mView directly while
 * building params, so they need an attached view.
 */
package com.obdavia.hospital.core.presenter.common;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.RegisterKeyBean;
import com.obdavia.hospital.core.view.common.RegisterView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    private HospitalRepository mService = new HospitalRepository();

    public RegisterPresenter(RegisterView mView) {
        super(mView);
    }

    /**
     * Phone, password, code and invite code are read from the view at call time. registerToken,
     * deviceId and keyId come from the caller and are sent as recordKey, deviceId and registerKey,
     * through the repository's requestSmsCode call.
     */
    public void register(String registerToken, String deviceId, String keyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mView.getPhone());
        params.put("password", mView.getPassword());
        params.put("verificationCode", mView.getCode());
        params.put("inviteCode", mView.getInviteCode());
        params.put("recordKey", registerToken);
        // A null or empty deviceId is sent as an empty string instead of null.
        params.put("deviceId", TextUtils.isEmpty(deviceId) ? "" : deviceId);
        params.put("registerKey", keyId);
        mService.requestSmsCode(params).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            // The payload is ignored; only completion matters for this request.
            @Override
            public void next(Object data) {

            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                }
            }

            // Success is reported only here. In RxJava an error ends the stream without
            // onComplete, so on failure showError is the only callback.
            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.registerSuccess();
                }
            }
        });
    }

    /**
     * Sends mobile from the view, with source as identifying and vcToken as encrypted, through the
     * repository's resetPassword call; sendCodeSuccess follows on completion.
     */
    public void sendCode(String source, String vcToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mView.getPhone());
        params.put("identifying", source);
        params.put("encrypted", vcToken);
        mService.resetPassword(params).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Object data) {

            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.sendCodeSuccess();
                }
            }
        });
    }

    public void getRegisterKey() {
        // The bean is handed over in next. With no onComplete override, success triggers nothing
        // else.
        mService.getRegisterKey().subscribe(new RxObserver<RegisterKeyBean>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(RegisterKeyBean data) {
                if (mView != null) {
                    mView.getRegisterKeySuccess(data);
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
