/*
 * Sends the main part of a health record (surgery, trauma, family history, transfusion, disease
 * history and the dangerous1 field) for a user or a family member. The result is a
 * UserHealthRecordsIdBean that goes back to the view. The map is posted through the same
 * getUserHealthRecordsId call used for the extra fields. The observer shows a fixed loading text
 * on subscribe, then calls showLoadingState before showing either the result or the error.
 */
package com.obdavia.hospital.core.presenter.index;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.FamilyBundle;
import com.obdavia.hospital.core.entry.HealthRecDetailBean;
import com.obdavia.hospital.core.entry.UserHealthRecordsIdBean;
import com.obdavia.hospital.core.view.index.UserHealthRecordsIdView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class HealthRecordSubmitPresenter extends BasePresenter<UserHealthRecordsIdView> {
    private HospitalRepository api;

    public HealthRecordSubmitPresenter(UserHealthRecordsIdView iView) {
        super(iView);
        api = new HospitalRepository();

    }

    /**
     * healthRecordBean must be non-null. The int argument is keyed as parameter, and the type
     * string is keyed as userHealthRecordsId only when it is non-empty. familyBundle is optional.
     */
    public void saveHealthRecord(String userId, int userHealthRecordsId, String type,
                                 HealthRecDetailBean healthRecordBean, FamilyBundle familyBundle) {
        Map<String, Object> map = new HashMap<>();
        if (familyBundle != null) {
            map.put("userMemberId", familyBundle.proxyId);
            if (!TextUtils.isEmpty(familyBundle.userType)) {
                map.put("userType", familyBundle.userType);
            }
        }
        map.put("userId", userId);
        map.put("parameter", userHealthRecordsId);
        if (!TextUtils.isEmpty(type)) {
            map.put("userHealthRecordsId", type);
        }
        // These four sections are added only when non-null, so sections that are absent are left
        // out of the request instead of being sent as null values.
        if (healthRecordBean.surgery != null) {
            map.put("surgery", healthRecordBean.surgery);
        }
        if (healthRecordBean.trauma != null) {
            map.put("trauma", healthRecordBean.trauma);
        }
        if (healthRecordBean.familyHistory != null) {
            map.put("familyHistory", healthRecordBean.familyHistory);
        }
        if (healthRecordBean.dangerous1 != null) {
            map.put("dangerous1", healthRecordBean.dangerous1);
        }
        // transfusion and diseaseHistory are always put, even when null. A bean with only
        // diseaseHistory set therefore still sends the transfusion key.
        map.put("transfusion", healthRecordBean.transfusion);
        map.put("diseaseHistory", healthRecordBean.diseaseHistory);
        api.getUserHealthRecordsId(map)
                .subscribe(new RxObserver<UserHealthRecordsIdBean>() {
                    @Override
                    public void next(UserHealthRecordsIdBean value) {
                        handleResult(value);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            // The loading text appears before any response arrives; both the
                            // success and the error path call showLoadingState afterwards.
                            mView.showHealthRecordIdError("加载中");
                        }
                    }

                    public void handleResult(UserHealthRecordsIdBean value) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showHealthRecordId(value);
                        }
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showError(errorMessage);
                        }
                    }
                });
    }
}
