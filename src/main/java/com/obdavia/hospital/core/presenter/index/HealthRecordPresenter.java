/*
 * Saves a user's health record, or a family member's when a FamilyBundle is given, and passes the
 * record id returned by the repository to a UserHealthRecordsIdView. saveHealthRecord builds a
 * sparse map from the arguments and the HealthRecDetailBean, then sends it through
 * getUserHealthRecordsId. The observer announces loading, shows the returned
 * UserHealthRecordsIdBean or an error, and calls showLoadingState in both outcomes.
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

public class HealthRecordPresenter extends BasePresenter<UserHealthRecordsIdView> {

    private HospitalRepository service;

    public HealthRecordPresenter(UserHealthRecordsIdView view) {
        super(view);
        this.service = new HospitalRepository();
    }

    /**
     * 保存用户健康档案
     *
     * @param userId  用户
     * @param parameter 请求参数 parameter 的值
     * @param userHealthRecordsId 用户健康档案id
     * @param healthRecord  用户健康档案详情
     * @param familyBundle 家庭成员信息
     */
    public void saveHealthRecord(String userId, int parameter, String userHealthRecordsId, HealthRecDetailBean healthRecord, FamilyBundle familyBundle) {
        Map<String, Object> map = new HashMap<>();

        // With a bundle, userMemberId is always added, even when proxyId is null, while userType
        // is added only when it is neither null nor empty.
        if (familyBundle != null) {
            map.put("userMemberId", familyBundle.proxyId);
            if (!TextUtils.isEmpty(familyBundle.userType)) {
                map.put("userType", familyBundle.userType);
            }
        }
        map.put("userId", userId);
        // userId and parameter are always sent; parameter is boxed to an Integer in the map.
        map.put("parameter", parameter);
        // TextUtils.isEmpty treats null and "" alike, so an absent or empty id leaves the key out.
        if (!TextUtils.isEmpty(userHealthRecordsId))
            map.put("userHealthRecordsId", userHealthRecordsId);
        // healthRecord must be non-null. These fields are filtered by null only, so an empty
        // string is still sent: a name of "" is included while a null gender is left out.
        if (healthRecord.relation != null)
            map.put("relation", healthRecord.relation);
        if (healthRecord.name != null)
            map.put("name", healthRecord.name);
        if (healthRecord.gender != null)
            map.put("gender", healthRecord.gender);
        if (healthRecord.age != null)
            map.put("age", healthRecord.age);
        if (healthRecord.card != null)
            map.put("card", healthRecord.card);
        if (healthRecord.workUnits != null)
            map.put("workUnits", healthRecord.workUnits);
        if (healthRecord.national != null)
            map.put("national", healthRecord.national);
        if (healthRecord.education != null)
            map.put("education", healthRecord.education);
        if (healthRecord.allergy != null)
            map.put("allergy", healthRecord.allergy);
        if (healthRecord.blood != null)
            map.put("blood", healthRecord.blood);
        if (healthRecord.marital != null)
            map.put("marital", healthRecord.marital);
        if (healthRecord.fertility != null)
            map.put("fertility", healthRecord.fertility);
        if (healthRecord.nativePlace != null)
            map.put("nativePlace", healthRecord.nativePlace);
        if (healthRecord.tel != null)
            map.put("tel", healthRecord.tel);
        service.getUserHealthRecordsId(map)
                .subscribe(new RxObserver() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showHealthRecordIdError("加载中");
                        }
                    }

                    @Override
                    public void next(Object o) {
                        // Unchecked payload cast; a different type throws ClassCastException
                        // before the view is touched.
                        UserHealthRecordsIdBean record = (UserHealthRecordsIdBean) o;
                        showHealthRecordId(record);
                    }

                    public void showHealthRecordId(UserHealthRecordsIdBean record) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showHealthRecordId(record);
                        }
                    }

                    @Override
                    public void error(String message) {
                        if (mView != null) {
                            // On failure showError runs before showLoadingState, the reverse of
                            // the success path.
                            mView.showError(message);
                            mView.showLoadingState();
                        }
                    }
                });
    }
}
