/*
 * Runs three separate requests for a RegisterKeyView. sendRegister reads the mobile, a second
 * value and a code from the view and sends them through api.verifySmsCode. verifyCode sends the
 * mobile, plus the values passed in, through api.resetPassword. loadRegisterKey fetches a
 * RegisterKeyBean for the view. Only sendRegister acts on success, by clearing the form; all three
 * pass errors to showError.
 */
package com.obdavia.hospital.core.presenter.common;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.RegisterKeyBean;
import com.obdavia.hospital.core.view.common.RegisterKeyView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class RegisterPresenter2 extends BasePresenter<RegisterKeyView> {

    private HospitalRepository api;

    public RegisterPresenter2(RegisterKeyView view) {
        super(view);
        api = new HospitalRepository();
    }

    /**
     * Reads all form values from mView before sending, so a view must be attached when this is
     * called. password is taken from getKeyName, verificationCode from getKeyCode, and type is
     * fixed at 2.
     */
    public void sendRegister() {
        Map<String,Object> params = new HashMap<>();
        params.put("mobile",mView.getKeyValue());
        params.put("password",mView.getKeyName());
        params.put("verificationCode",mView.getKeyCode());
        params.put("type",2);
        api.verifySmsCode(params).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Object o) {
            }

            @Override
            public void error(String code) {
                if(mView!=null){
                    mView.showError(code);
                }
            }

            @Override
            public void onComplete() {
                // next ignores the body, so the form is cleared only when the request completes
                // without error.
                super.onComplete();
                if(mView!=null){
                    mView.clearForm();
                }
            }
        });

    }

    /**
     * The mobile comes from the view, and identifying and encrypted are passed on unchanged.
     * Success triggers no view callback; only errors reach the view.
     */
    public void verifyCode(String identifying, String encrypted) {
        Map<String,Object> params = new HashMap<>();
        params.put("mobile",mView.getKeyValue());
        params.put("identifying",identifying);
        params.put("encrypted",encrypted);
        api.resetPassword(params).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Object o) {

            }

            @Override
            public void error(String code) {
                if(mView!=null){
                    mView.showError(code);
                }
            }
        });

    }

    /**
     * Takes no parameters. The key bean is passed straight to showRegisterKey.
     */
    public void loadRegisterKey(){
        api.getRegisterKey().subscribe(new RxObserver(){
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Object o) {
                // Casts the response to RegisterKeyBean with no check, so a different object type
                // throws ClassCastException.
                this.handleRegisterKey((RegisterKeyBean) o);
            }

            public void handleRegisterKey(RegisterKeyBean keyBean){
                if(mView!=null){
                    mView.showRegisterKey(keyBean);
                }
            }

            @Override
            public void error(String code) {
                if(mView!=null){
                    mView.showError(code);
                }
            }
        });
    }
}
