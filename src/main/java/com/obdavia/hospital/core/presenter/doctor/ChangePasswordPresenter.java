/*
 * Sends a password change for the doctor behind a ProfileView, reading every request value from
 * the view at call time and reporting the outcome back to it.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.view.common2.ProfileView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordPresenter extends BasePresenter<ProfileView> {
    private HospitalRepository api = new HospitalRepository();

    public ChangePasswordPresenter( ProfileView mView) {
        super(mView);
    }

    /**
     * doctorId comes from getUserName, password from getAvatarUrl and oldPassword from getPhone,
     * so the view must return those values from these getters before this is called. mView must be
     * non-null here, since it is read directly.
     */
    public void changePassword() {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", mView.getUserName());
        map.put("password", mView.getAvatarUrl());
        map.put("oldPassword", mView.getPhone());
        api.logout(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(io.reactivex.disposables.Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(Object o) {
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
                            // submitProfile is the view's success callback and is reached only on
                            // completion; the payload passed to next is ignored.
                            mView.submitProfile();
                        }
                    }
                });
    }
}
