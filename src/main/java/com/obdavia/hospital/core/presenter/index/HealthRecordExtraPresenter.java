/*
 * Sends the extra part of a health record (drug usage, hospitalization, vaccination) for a user or
 * a family member and shows the returned UserHealthRecordsIdBean. The method assembles a parameter
 * map from its arguments and posts it through the repository's getUserHealthRecordsId call. The
 * observer puts up a fixed loading text on subscribe, calls showLoadingState on both success and
 * failure, and then shows either the result or the error message.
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

public class HealthRecordExtraPresenter extends BasePresenter<UserHealthRecordsIdView> {
    private HospitalRepository api;

    public HealthRecordExtraPresenter(UserHealthRecordsIdView iView) {
        super(iView);
        api = new HospitalRepository();

    }

    /**
     * healthRecordBean must be non-null because its fields are read without a check. The int
     * argument goes under the key parameter, while the type string goes under the key
     * userHealthRecordsId, and only if it is non-empty. For example, a null familyBundle with an
     * empty type yields only userId, parameter and the three bean fields.
     */
    public void saveHealthRecordExtra(String userId, int userHealthRecordsId, String type,
                                 HealthRecDetailBean healthRecordBean, FamilyBundle familyBundle) {
        Map<String, Object> map = new HashMap<>();
        if (familyBundle != null) {
            // userMemberId is put whenever a bundle is given, even if proxyId is null; userType is
            // added only when it is non-empty.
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
        // These three values are always put, null or not, unlike the optional keys above.
        map.put("usagedrug", healthRecordBean.usagedrug);
        map.put("hospitalization", healthRecordBean.hospitalization);
        map.put("vaccination", healthRecordBean.vaccination);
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
                            // The fixed text is shown through showHealthRecordIdError when the
                            // request starts; showLoadingState then runs in either outcome.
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
