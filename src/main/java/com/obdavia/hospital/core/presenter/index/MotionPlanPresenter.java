/*
 * Builds an exercise-plan request from a MotionPlanning object and a doctor and user id, sends it
 * through the repository's cancelOpinion call and reflects progress on a LoadingView. Optional
 * plan fields are left out of the map when unset, so the request carries only the values the
 * caller filled in.
 */
package com.obdavia.hospital.core.presenter.index;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.MotionPlanning;
import com.obdavia.hospital.core.view.index.LoadingView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 提交运动方案
 */
public class MotionPlanPresenter extends BasePresenter<LoadingView> {

    private HospitalRepository apiService;

    public MotionPlanPresenter(LoadingView mView) {
        super(mView);
        apiService = new HospitalRepository();
    }

    /**
     * 提交运动方案
     *
     * @param doctorId 医生id
     * @param userId 用户id
     * @param planning 运动方案结果
     */
    public void savePlanning(String doctorId, String userId, MotionPlanning planning) {

        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("userId", userId);
        queryMap.put("doctorId", doctorId);
        // TextUtils.isEmpty is true for both null and an empty string, so either one leaves sports
        // out of the request.
        if (!TextUtils.isEmpty(planning.sports)) {
            queryMap.put("sports", planning.sports);
        }
        // Zero counts as no time: a plan with startTime 0 and endTime 1700 sends only endTime.
        if (planning.startTime != 0) {
            queryMap.put("startTime", planning.startTime);
        }
        if (planning.endTime != 0) {
            queryMap.put("endTime", planning.endTime);
        }
        // isEveryDay is always sent, whatever its value.
        queryMap.put("isEveryDay", planning.isEveryDay);
        if (!TextUtils.isEmpty(planning.custom)) {
            queryMap.put("custom", planning.custom);
        }
        apiService.cancelOpinion(queryMap).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                // The "提交中" progress appears as soon as the request is subscribed.
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showProgress("提交中");
                }
            }

            @Override
            public void next(Object t) {

            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                // Success closes the progress and shows the content. The value delivered to next
                // is not used.
                super.onComplete();
                if (mView != null){
                    mView.hideProgress();
                    mView.showContent();
                }
            }
        });

    }
}
