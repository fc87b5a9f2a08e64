/*
 * Loads and saves one patient's follow-up record, keyed by a follow-up activity id and a health
 * record id, for a FollowupPatientDetailView. loadDetail passes the loaded FollowupPatientDetail
 * to the view; saveDetail copies eleven fields of a detail object plus the two ids into a map and
 * reports success only through completion. Both register their Disposable in the inherited
 * mCompositeDisposable and call showMessage as the request starts; every view call is skipped when
 * mView is null.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.FollowupPatientDetail;
import com.obdavia.hospital.core.view.index.FollowupPatientDetailView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class FollowupDetailPresenter extends BasePresenter<FollowupPatientDetailView> {

    private HospitalRepository service;

    public FollowupDetailPresenter(FollowupPatientDetailView view) {
        super(view);
        this.service = new HospitalRepository();
    }

    /**
     * 根据随访活动id和用户建康档案id加载用户随访详细信息
     *
     * @param followupId 随访活动id
     * @param health_record_id  用户健康档案id
     */
    public void loadDetail(String followupId, String health_record_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("followupId", followupId);
        // The key is the snake_case health_record_id while followupId is camelCase; the repository
        // receives both exactly as written.
        map.put("health_record_id", health_record_id);
        service.getFollowupPatientDetail(map)
                .subscribe(new RxObserver() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showMessage("加载中");
                        }

                    }

                    @Override
                    public void next(Object o) {
                        // Unchecked cast of the payload; anything other than a
                        // FollowupPatientDetail throws ClassCastException.
                        FollowupPatientDetail detail = (FollowupPatientDetail) o;
                        showDetail(detail);
                    }

                    // Helper on the anonymous observer, reached only from next; it calls
                    // showLoading before handing the detail to the view.
                    public void showDetail(FollowupPatientDetail detail) {
                        if (mView != null) {
                            mView.showLoading();
                            mView.showFollowupPatientDetail(detail);
                        }
                    }

                    @Override
                    public void error(String message) {
                        if (mView != null) {
                            mView.showLoading();
                            mView.showError(message);
                        }
                    }

                    // showLoading also runs here, so after a successful load it is called twice:
                    // once in showDetail and once on completion.
                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }
                });
    }

    /**
     * 保存用户随访详细信息
     *
     * @param followupId 随访活动id
     * @param health_record_id  用户健康档案id
     * @param detail 用户随访详细信息
     */
    public void saveDetail(String followupId, String health_record_id, FollowupPatientDetail detail) {
        Map<String, Object> map = new HashMap<>();
        map.put("followupId", followupId);
        map.put("health_record_id", health_record_id);
        // detail must be non-null. No field is filtered: each is copied as is, so a null field
        // becomes a null map value.
        map.put("body_height", detail.body_height);
        map.put("body_weight", detail.body_weight);
        map.put("heart_rate", detail.heart_rate);
        map.put("body_temperature", detail.body_temperature);
        map.put("blood_pressure", detail.blood_pressure);
        map.put("blood_sugar", detail.blood_sugar);
        map.put("symptom", detail.symptom);
        map.put("medication_guidance", detail.medication_guidance);
        map.put("health_guidance", detail.health_guidance);
        map.put("other_thing", detail.other_thing);
        map.put("service_date", detail.service_date);

        service.saveFollowup(map)
                .subscribe(new RxObserver() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showMessage("保存中");
                        }
                    }

                    // The body is ignored. Success is signalled from onComplete, which hides
                    // loading and then calls hideLoading.
                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void error(String message) {
                        if (mView != null) {
                            // On failure showLoading precedes showError, the same order as the
                            // error path in loadDetail.
                            mView.showLoading();
                            mView.showError(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.showLoading();
                            mView.hideLoading();
                        }
                    }
                });

    }
}
