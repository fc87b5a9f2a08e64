/*
 * Fetches one user authentication record by its record id and shows it in a
 * UserAuthenticationView, with a status message while the request is pending.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.UserAuthenticationInfo;
import com.obdavia.hospital.core.view.common2.UserAuthenticationView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

public class UserAuthPresenter extends BasePresenter<UserAuthenticationView> {
    private HospitalRepository api = new HospitalRepository();

    public UserAuthPresenter( UserAuthenticationView mView) {
        super(mView);
    }

    public void loadAuthInfo(String id) {
        Map<String, Object> map = new HashMap<>();
        // The id is sent as recordId. There is no onComplete override, so after the initial
        // message only next and error update the view.
        map.put("recordId", id);
        api.getUserAuthentication(map)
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
                        // Unchecked cast of the payload to UserAuthenticationInfo.
                        showAuthInfo((UserAuthenticationInfo) o);
                    }

                    private void showAuthInfo(UserAuthenticationInfo o) {
                        if (mView != null) {
                            mView.showLoading();
                            mView.showAuthenticationInfo(o);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // mView is used directly here, so the view must still be attached if the
                        // request fails.
                        mView.showLoading();
                        mView.showError(msg);
                    }
                });
    }
}
