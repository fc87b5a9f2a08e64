/*
 * Uploads a doctor's rehabilitation guidance for a patient and tells a RehabilitationView when it
 * succeeds. sentRehabilitation sends both ids plus the non-empty text fields through
 * submitOpinion. The observer shows progress on start, ignores the response body, and reports
 * success only from onComplete or the message from error.
 */
package com.obdavia.hospital.core.presenter.index;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Rehabilitation;
import com.obdavia.hospital.core.view.index.RehabilitationView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class RehabilitationPresenter extends BasePresenter<RehabilitationView> {

    private HospitalRepository mService;

    public RehabilitationPresenter(RehabilitationView view) {
        super(view);
        this.mService = new HospitalRepository();
    }

    /**
     * 上传康复指导信息到服务器
     *
     * @param doctorId     医生id
     * @param userId       患者id
     * @param rehabilitation 康复指导信息
     */
    public void sentRehabilitation(String  doctorId, String userId, Rehabilitation rehabilitation) {
        Map<String, Object> map = new HashMap<>();
        // Both ids are sent unconditionally; the five guidance fields follow only when non-empty,
        // so rehabilitation must be non-null and an empty text is never sent.
        map.put("userId", userId);
        map.put("doctorId", doctorId);
        if (!TextUtils.isEmpty(rehabilitation.diagnosis)) {
            map.put("diagnosis", rehabilitation.diagnosis);
        }
        if (!TextUtils.isEmpty(rehabilitation.digest)) {
            map.put("digest", rehabilitation.digest);
        }
        if (!TextUtils.isEmpty(rehabilitation.mainpoint)) {
            map.put("mainpoint", rehabilitation.mainpoint);
        }
        if (!TextUtils.isEmpty(rehabilitation.shortguidance)) {
            map.put("shortguidance", rehabilitation.shortguidance);
        }
        if (!TextUtils.isEmpty(rehabilitation.longguidance)) {
            map.put("longguidance", rehabilitation.longguidance);
        }
        mService.submitOpinion(map)
                .subscribe(new RxObserver() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showProgress("上传中");
                        }
                    }

                    @Override
                    public void next(Object response) {

                    }

                    @Override
                    public void error(String message) {
                        if (mView != null) {
                            mView.showError(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // sendRehabilitationSuccess runs after the superclass completion handling
                        // and only when mView is non-null.
                        super.onComplete();
                        if (mView != null) {
                            mView.sendRehabilitationSuccess();
                        }
                    }
                });
    }

}
