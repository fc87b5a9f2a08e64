/*
 * Runs three independent lookups keyed by an IM user id: the group list, the patient detail and
 * the user info. Each builds its own parameter map, subscribes through HospitalRepository, and
 * forwards the result to the matching view method when mView is non-null. They share no state, so
 * the calls may come in any order. Only loadPatient reports errors to the view; the other two drop
 * them.
 */
package com.obdavia.hospital.core.presenter.common;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.RongyunGroup;
import com.obdavia.hospital.core.entry.UserInfo;
import com.obdavia.hospital.core.view.common.RongyunGroupView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class ImUserPresenter extends BasePresenter<RongyunGroupView> {

    private HospitalRepository apiService = new HospitalRepository();

    public ImUserPresenter(RongyunGroupView mView) {
        super(mView);
    }

    public void loadGroups(String keyId, String hospitalId) {
        Map<String, Object> params = new HashMap<>();
        // keyId is sent under the name imUserId, and groupType is fixed at 1 for every call.
        params.put("imUserId", keyId);
        params.put("hospitalId", hospitalId);
        params.put("groupType", 1);
        apiService.getRongyunGroups(params).subscribe(new RxObserver<List<RongyunGroup>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(List<RongyunGroup> data) {
                handleGroups(data);
            }

            @Override
            public void error(String msg) {
            }

            public void handleGroups(List<RongyunGroup> data) {
                if (mView != null) {
                    mView.showGroups(data);
                }
            }
        });
    }

    public void loadPatient(String imUserId) {
        Map<String, Object> params = new HashMap<>();
        params.put("imUserId", imUserId);
        // Unlike the other two loads, a failure here reaches the view through showError.
        apiService.getPatientDetail(params).subscribe(new RxObserver<Patient>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Patient data) {
                handlePatient(data);
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                }
            }

            public void handlePatient(Patient data) {
                if (mView != null) {
                    mView.showPatient(data);
                }
            }
        });
    }

    public void loadUserInfo(String imUserId) {
        Map<String, Object> params = new HashMap<>();
        params.put("imUserId", imUserId);
        apiService.getUserInfo(params).subscribe(new RxObserver<UserInfo>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(UserInfo data) {
                handleUserInfo(data);
            }

            @Override
            public void error(String msg) {
            }

            public void handleUserInfo(UserInfo info) {
                if (mView != null) {
                    mView.showUserInfo(info);
                }
            }
        });
    }
}
