/*
 * Asks the backend whether a newer app package exists and, separately, sends a doctor's device and
 * location details. Both update checks send the same fixed name entry to checkApkUpdate and differ
 * only in how they handle the answer. checkUpdate shows the result or the error, while
 * checkUpdateSilently sends the result to the forced-update display and drops errors. Every
 * request hands its Disposable to the inherited mCompositeDisposable, and view callbacks run only
 * while mView is non-null.
 */
package com.obdavia.hospital.core.presenter.common;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.ApkUpdate;
import com.obdavia.hospital.core.entry.Info;
import com.obdavia.hospital.core.view.common.ApkUpdateView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 描述:APP更新
 */
public class AppUpdatePresenter extends BasePresenter<ApkUpdateView> {
    private HospitalRepository api = new HospitalRepository();

    public AppUpdatePresenter(ApkUpdateView view) {
        super(view);
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        // checkUpdateSilently builds the same single "name" entry, so both paths query the same
        // update record.
        Map<String, Object> params = new HashMap<>();
        params.put("name", "appDoctorUpdate");

        api.checkApkUpdate(params).subscribe(new RxObserver<ApkUpdate>() {
            @Override
            public void next(ApkUpdate apkUpdate) {
                onUpdateLoaded(apkUpdate);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            public void onUpdateLoaded(ApkUpdate apkUpdate) {
                if (mView != null) {
                    mView.showApkUpdate(apkUpdate);
                }
            }


            @Override
            public void error(String errorMessage) {
                if (mView != null) {
                    mView.showError(errorMessage);
                }
            }
        });
    }

    /**
     * 静默检查更新
     */
    public void checkUpdateSilently() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", "appDoctorUpdate");

        api.checkApkUpdate(params).subscribe(new RxObserver<ApkUpdate>() {
            @Override
            public void next(ApkUpdate apkUpdate) {
                onUpdateLoadedSilently(apkUpdate);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            // Unlike checkUpdate, this path passes the loaded result to showForceUpdate rather
            // than showApkUpdate.
            public void onUpdateLoadedSilently(ApkUpdate apkUpdate) {
                if (mView != null) {
                    mView.showForceUpdate(apkUpdate);
                }
            }


            // Errors are swallowed here, so a failed silent check leaves the view untouched.
            @Override
            public void error(String errorMessage) {
            }
        });
    }

    /**
     * 上传用户信息
     */
    public void uploadDeviceInfo(String doctorId,Info info) {
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", doctorId);
        // Double.MIN_VALUE is the "no value" marker for both coordinates; any other value,
        // including 0.0, is sent.
        if (info.longitude!=Double.MIN_VALUE){
            params.put("longitude", info.longitude);
        }
        if (info.latitude!=Double.MIN_VALUE){
            params.put("latitude", info.latitude);
        }
        // Text fields are sent only when TextUtils.isEmpty is false, so both null and "" leave the
        // key out of the request.
        if (!TextUtils.isEmpty(info.province)){
            params.put("province", info.province);
        }
        if (!TextUtils.isEmpty(info.city)){
            params.put("city", info.city);
        }
        if (!TextUtils.isEmpty(info.district)){
            params.put("district", info.district);
        }
        if (!TextUtils.isEmpty(info.model)){
            params.put("model", info.model);
        }
        if (!TextUtils.isEmpty(info.version)){
            params.put("version", info.version);
        }
        if (!TextUtils.isEmpty(info.systemVersion)){
            params.put("systemVersion", info.systemVersion);
        }
        // Apart from doctorId, type is the only Info field that is always sent.
        params.put("type", info.type);

        // The response body and any error are ignored; beyond tracking its Disposable, nothing
        // follows from this call.
        api.rejectInvite(params).subscribe(new RxObserver<String>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(String info) {
            }

            @Override
            public void error(String errorMessage) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

}
