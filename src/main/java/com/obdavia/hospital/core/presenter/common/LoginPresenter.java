/*
 * Logs a user in with phone and password, then loads the account data that follows login. login
 * reads the credentials from the view, shows progress, and on success calls loginSuccess before
 * chaining into fetchLoginInfo. fetchLoginInfo posts to loginByCode and hides the progress on a
 * result, an error or completion. The progress indicator therefore spans both requests, and an
 * error in either one hides it.
 */
package com.obdavia.hospital.core.presenter.common;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.LoginResult;
import com.obdavia.hospital.core.view.common.LoginView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 登录
 */
public class LoginPresenter extends BasePresenter<LoginView> {
    private HospitalRepository api = new HospitalRepository();

    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * 手机号和密码登录
     */
    public void login() {
        Map<String, Object> params = new HashMap<>();
        // The credentials come straight from the view, so mView must be attached when login is
        // called.
        params.put("mobile", mView.getPhone());
        params.put("password", mView.getPassword());
        // Every login request sends the fixed type value 2.
        params.put("type", 2);

        api.login(params).subscribe(new RxObserver<LoginResult>() {
            @Override
            public void next(LoginResult loginResult) {
                onLoginSuccess(loginResult);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // Progress is shown as soon as the request is subscribed and stays up until
                // fetchLoginInfo finishes or the login fails.
                mView.showProgress("登录中");
            }

            public void onLoginSuccess(LoginResult loginResult) {
                if (mView != null) {
                    mView.loginSuccess(loginResult);
                }
                // This call runs even when mView is null, so the follow-up request is made whether
                // or not a view is attached.
                fetchLoginInfo(loginResult);//获取相关数据
            }


            @Override
            public void error(String errorMessage) {
                if (mView != null) {
                    mView.showError(errorMessage);
                    mView.hideProgress();
                }
            }
        });
    }

    /**
     * 获取相关数据
     */
    public void fetchLoginInfo(LoginResult loginResult) {
        Map<String, Object> params = new HashMap<>();
        // The login token is sent as the doctorId parameter, so loginResult and its token must be
        // set.
        params.put("doctorId", loginResult.token);

        api.loginByCode(params).subscribe(new RxObserver<LoginInfo>() {
            @Override
            public void next(LoginInfo loginInfo) {
                onLoginInfoLoaded(loginInfo);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void error(String errorMessage) {
                if (mView != null) {
                    mView.showError(errorMessage);
                    mView.hideProgress();
                }
            }

            @Override
            public void onComplete() {
                // After a successful next, hideProgress may run a second time here, following the
                // call in onLoginInfoLoaded.
                super.onComplete();
                if (mView != null) {
                    mView.hideProgress();
                }
            }

            public void onLoginInfoLoaded(LoginInfo loginInfo) {
                if (mView != null) {
                    mView.getLoginInfoSuccess(loginInfo);
                    mView.hideProgress();
                }
            }
        });
    }
}
