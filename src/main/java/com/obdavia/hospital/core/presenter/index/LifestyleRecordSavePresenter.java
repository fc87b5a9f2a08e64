/*
 * Saves the lifestyle section of a health record and shows the record id returned by the server.
 * The request map is built from optional family-member fields, the user id and platform, an
 * optional existing record id, and the lifestyle fields of the HealthRecDetailBean. Fields that
 * are null are not sent. The resulting UserHealthRecordsIdBean goes to showHealthRecordId after
 * showLoadingState, and errors follow the same order.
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

public class LifestyleRecordSavePresenter extends BasePresenter<UserHealthRecordsIdView> {

    private HospitalRepository api;

    public LifestyleRecordSavePresenter(UserHealthRecordsIdView view) {
        super(view);
        api = new HospitalRepository();
    }

    public void saveLifestyleRecord(String userId, int platform, String recordId, HealthRecDetailBean recDetail, FamilyBundle familyBundle) {
        Map<String, Object> params = new HashMap<>();
        // A null familyBundle sends no member fields. Otherwise proxyId is sent as userMemberId,
        // even if null, and userType is sent only when non-empty.
        if (familyBundle != null) {
            params.put("userMemberId", familyBundle.proxyId);
            if(!TextUtils.isEmpty(familyBundle.userType)) {
                params.put("userType", familyBundle.userType);
            }
        }
        params.put("userId", userId);
        params.put("parameter", platform);
        // An empty or null recordId leaves userHealthRecordsId out of the request, while a
        // non-empty one is sent with it. The reply's id bean is shown either way.
        if (!TextUtils.isEmpty(recordId)) {
            params.put("userHealthRecordsId", recordId);
        }
        // recDetail must not be null, since its fields are read without a check. Each of the ten
        // lifestyle fields is copied only when non-null.
        if (recDetail.exercise != null) {
            params.put("exercise", recDetail.exercise);
        }
        if (recDetail.smoking != null) {
            params.put("smoking", recDetail.smoking);
        }
        if (recDetail.drinking != null) {
            params.put("drinking", recDetail.drinking);
        }
        if (recDetail.dangerous != null) {
            params.put("dangerous", recDetail.dangerous);
        }
        if (recDetail.kitchen != null) {
            params.put("kitchen", recDetail.kitchen);
        }
        if (recDetail.fuelType != null) {
            params.put("fuelType", recDetail.fuelType);
        }
        if (recDetail.drinkingWater != null) {
            params.put("drinkingWater", recDetail.drinkingWater);
        }
        if (recDetail.toilet != null) {
            params.put("toilet", recDetail.toilet);
        }
        if (recDetail.animalColumn != null) {
            params.put("animalColumn", recDetail.animalColumn);
        }
        if (recDetail.blood != null) {
            params.put("blood", recDetail.blood);
        }
        api.getUserHealthRecordsId(params).subscribe(new RxObserver() {

            @Override
            public void next(Object data) {
                onIdLoaded((UserHealthRecordsIdBean) data);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showHealthRecordIdError("加载中");
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showLoadingState();
                    mView.showError(msg);
                }
            }

            public void onIdLoaded(UserHealthRecordsIdBean bean) {
                if (mView != null) {
                    mView.showLoadingState();
                    mView.showHealthRecordId(bean);
                }
            }
        });
    }
}
