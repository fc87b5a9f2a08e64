/*
 * Saves the physical-examination section of a health record and shows the record id returned by
 * the server. It builds the same envelope as the lifestyle save: optional family-member fields,
 * userId, platform and an optional record id. It then adds only the non-null examination fields
 * from the HealthRecDetailBean. The reply is cast to UserHealthRecordsIdBean and shown after
 * showLoadingState, and errors call showLoadingState before showError.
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

public class PhysicalRecordSavePresenter extends BasePresenter<UserHealthRecordsIdView> {

    private HospitalRepository api;

    public PhysicalRecordSavePresenter(UserHealthRecordsIdView view) {
        super(view);
        api = new HospitalRepository();
    }

    public void savePhysicalRecord(String userId, int platform, String recordId, HealthRecDetailBean recDetail, FamilyBundle familyBundle) {
        Map<String, Object> params = new HashMap<>();
        // Without a familyBundle, no userMemberId or userType is sent. With one, proxyId is always
        // put and userType is put only when non-empty.
        if (familyBundle != null) {
            params.put("userMemberId", familyBundle.proxyId);
            if(!TextUtils.isEmpty(familyBundle.userType)) {
                params.put("userType", familyBundle.userType);
            }
        }
        params.put("userId", userId);
        params.put("parameter", platform);
        // A null or empty recordId leaves out userHealthRecordsId, so the request then carries no
        // record id at all.
        if (!TextUtils.isEmpty(recordId)) {
            params.put("userHealthRecordsId", recordId);
        }
        // recDetail is read without a null check, so callers must always pass one. Each of the
        // eleven examination fields is added only when non-null; for example, a bean with only
        // vision set sends just that field beyond the envelope.
        if (recDetail.ophthalmology != null) {
            params.put("ophthalmology", recDetail.ophthalmology);
        }
        if (recDetail.foot != null) {
            params.put("foot", recDetail.foot);
        }
        if (recDetail.hearing != null) {
            params.put("hearing", recDetail.hearing);
        }
        if (recDetail.vision != null) {
            params.put("vision", recDetail.vision);
        }
        if (recDetail.sportFunc != null) {
            params.put("sportFunc", recDetail.sportFunc);
        }
        if (recDetail.urineAnalysis != null) {
            params.put("urineAnalysis", recDetail.urineAnalysis);
        }
        if (recDetail.mammaryGland != null) {
            params.put("mammaryGland", recDetail.mammaryGland);
        }
        if (recDetail.vulva != null) {
            params.put("vulva", recDetail.vulva);
        }
        if (recDetail.palace != null) {
            params.put("palace", recDetail.palace);
        }
        if (recDetail.cervical != null) {
            params.put("cervical", recDetail.cervical);
        }
        if (recDetail.vagina != null) {
            params.put("vagina", recDetail.vagina);
        }
        api.getUserHealthRecordsId(params).subscribe(new RxObserver() {

            @Override
            public void next(Object data) {
                onIdLoaded((UserHealthRecordsIdBean) data);
            }

            @Override
            public void subscribe(Disposable d) {
                // The subscription joins the shared composite disposable before the status text is
                // shown.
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
