/*
 * Loads one health-record detail and shows it in the detail view, either by record id for a user
 * or for a family member through familyId and proxyId. Each method builds its own parameter map,
 * registers the subscription in the shared composite disposable and shows a status text on
 * subscribe. Success passes the HealthRecDetailBean to showHealthRecordDetail, and
 * showLoadingState follows on success, on error and, in the family path, on completion.
 */
package com.obdavia.hospital.core.presenter.index;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.HealthRecDetailBean;
import com.obdavia.hospital.core.view.index.HealthRecDetailView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class HealthRecDetailPresenter extends BasePresenter<HealthRecDetailView> {

    private HospitalRepository api;

    public HealthRecDetailPresenter(HealthRecDetailView view) {
        super(view);
        api = new HospitalRepository();
    }

    /**
     * parameter is sent as an int and recordId under the key userHealthRecordsId. The detail is
     * cast from the untyped payload, so any other payload type throws ClassCastException inside
     * next.
     */
    public void loadRecordDetail(String userId, int parameter, String recordId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("parameter", parameter);
        map.put("userHealthRecordsId", recordId);
        api.getHealthRecordDetail(map).subscribe(new RxObserver() {
            @Override
            public void next(Object data) {
                onDetailLoaded((HealthRecDetailBean) data);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showHealthRecordDetailError("加载中");
                }
            }

            public void onDetailLoaded(HealthRecDetailBean recDetail) {
                if (mView != null) {
                    mView.showHealthRecordDetail(recDetail);
                    mView.showLoadingState();
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                    mView.showLoadingState();
                }
            }
        });
    }

    public void loadFamilyRecordDetail(String userId, String familyId, String proxyId, String userType) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("familyId", familyId);
        map.put("proxyId", proxyId);
        // userType is optional and is left out when null or empty. userId, familyId and proxyId
        // are always put, even when null.
        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        }
        api.getHealthRecordByUser(map).subscribe(new RxObserver() {
            @Override
            public void next(Object data) {
                onDetailLoaded((HealthRecDetailBean) data);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showHealthRecordDetailError("加载中");
                }
            }

            public void onDetailLoaded(HealthRecDetailBean recDetail) {
                if (mView != null) {
                    mView.showHealthRecordDetail(recDetail);
                    mView.showLoadingState();
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                    mView.showLoadingState();
                }
            }

            // Completion calls showLoadingState again, so on success it runs twice: once after the
            // detail is shown and once here.
            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.showLoadingState();
                }
            }
        });
    }
}
