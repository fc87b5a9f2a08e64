/*
 * Sends one doctor audit decision for a hospital to the repository and reflects the request's
 * progress on a HospitalSettingsView. saveAudit packs its arguments into a request map and
 * subscribes to the repository call. The observer routes the subscribe, error and onComplete
 * callbacks to view methods, and each of those callbacks skips the view when it is null.
 */
package com.obdavia.hospital.core.presenter.hospital_manage;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.view.hospital_manage.HospitalSettingsView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class DoctorAuditPresenter extends BasePresenter<HospitalSettingsView> {
    private HospitalRepository service;

    public DoctorAuditPresenter(HospitalSettingsView view) {
        super(view);
        service = new HospitalRepository();
    }

    /**
     * hospitalId is sent under the key checkerId, so the hospital is recorded as the reviewer;
     * isManager, doctorId, auditStatus and the comment are passed through unchanged.
     */
    public void saveAudit(String hospitalId, String certificateId, String isManager, String doctorId, String auditStatus, String auditComment) {
        Map<String, Object> map = new HashMap<>();
        map.put("checkerId", hospitalId);
        // A null or empty certificateId becomes "0", so the key is always present; e.g. "" sends
        // "0" while "c12" sends "c12".
        map.put("doctor_certificate_id", TextUtils.isEmpty(certificateId) ? "0" : certificateId);
        map.put("isManager", isManager);
        map.put("doctorId", doctorId);
        map.put("auditStatus", auditStatus);
        map.put("reason", auditComment);
        service.auditDoctor(map).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                // The subscription joins the presenter's shared mCompositeDisposable alongside
                // every other request this presenter starts.
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showSettingsError("保存中");
                }
            }

            // The response body is ignored; success is signalled only through onComplete.
            @Override
            public void next(Object o) {

            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showSettingsSaved();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.showSettingsSaved();
                    mView.showLoadingState();
                }
            }
        });
    }

}
