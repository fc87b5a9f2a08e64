/*
 * Fetches the authentication record identified by recordId and shows it in a
 * UserAuthenticationView. loadUserAuthentication subscribes to the repository, registers the
 * Disposable with the inherited composite, and shows a start message. It then calls showLoading
 * and passes the single info object to the view, or on failure calls showLoading and showError.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.UserAuthenticationInfo;
import com.obdavia.hospital.core.view.common2.UserAuthenticationView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 实名验证信息Presenter
 */

public class UserAuthenticationPresenter extends BasePresenter<UserAuthenticationView> {
    private HospitalRepository repository = new HospitalRepository();

    public UserAuthenticationPresenter(UserAuthenticationView view) {
        super(view);
    }

    public void loadUserAuthentication(String recordId) {
        Map<String, Object> map = new HashMap<>();
        // Only the record id is sent, so the lookup is by record, with no user or doctor key.
        map.put("recordId", recordId);
        repository.getAuthenticationByUser(map).subscribe(new RxObserver<UserAuthenticationInfo>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showMessage("加载中");
                }
            }

            @Override
            public void next(UserAuthenticationInfo info) {
                handleInfo(info);
            }

            public void handleInfo(UserAuthenticationInfo info) {
                if (mView != null) {
                    // The success path checks mView for null before updating it.
                    mView.showLoading();
                    mView.showAuthenticationInfo(info);
                }
            }

            @Override
            public void error(String err) {
                // This path has no null check, so mView must still be attached when a failure
                // arrives.
                mView.showLoading();
                mView.showError(err);
            }
        });
    }
}
