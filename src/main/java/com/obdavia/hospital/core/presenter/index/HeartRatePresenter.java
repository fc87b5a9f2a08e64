/*
 * Reads and deletes heart-rate entries for a user or doctor id and feeds them to the history view.
 * loadHeartRateHistory fetches one day's entries and appends them through
 * showMoreHeartRateHistory. loadRecentHeartRates fetches a fixed five entries and shows them
 * through showHeartRateHistory. deleteHeartRate removes one entry and tells the view its row
 * position. The two requests that show a status text on subscribe call showLoadingState before
 * reporting the result or the error.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.HeartRateHistory;
import com.obdavia.hospital.core.view.index.HeartRateHistoryView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class HeartRatePresenter extends BasePresenter<HeartRateHistoryView> {

    private HospitalRepository api;

    public HeartRatePresenter(HeartRateHistoryView view) {
        super(view);
        api = new HospitalRepository();
    }

    public void loadHeartRateHistory(long dayTime, String userId) {
        Map<String, Object> params = new HashMap<>();
        // dayTime is passed through unchanged as a long. The same id key, userOrDoctorId, is used
        // by the recent-entries request.
        params.put("dayTime", dayTime);
        params.put("userOrDoctorId", userId);
        api.getHeartRateHistory(params).subscribe(new RxObserver() {

            @Override
            public void next(Object data) {
                onListLoaded((List<HeartRateHistory>) data);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showHeartRateError("加载中");
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showLoadingState();
                    mView.showError(msg);
                }
            }

            // showLoadingState runs before the list is delivered, in the same order as the error
            // path, where it runs before showError.
            public void onListLoaded(List<HeartRateHistory> list) {
                if (mView != null) {
                    mView.showLoadingState();
                    mView.showMoreHeartRateHistory(list);
                }
            }
        });
    }

    /**
     * position stays on the client for the onComplete callback. Only recId is sent, under the key
     * heartRateId.
     */
    public void deleteHeartRate(final int position, String recId) {
        Map<String, Object> params = new HashMap<>();
        params.put("heartRateId", recId);
        api.saveHeartRate(params).subscribe(new RxObserver() {

            @Override
            public void next(Object data) {

            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showHeartRateError("删除中");
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showLoadingState();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.showLoadingState();
                    mView.onHeartRateDeleted(position);
                }
            }
        });
    }

    public void loadRecentHeartRates(String userId) {
        Map<String, Object> params = new HashMap<>();
        // The size is fixed at 5, so callers cannot ask for more recent entries. This request
        // shows no status text, and its errors only reach showError.
        params.put("size", 5);
        params.put("userOrDoctorId", userId);
        api.getHeartRateDetail(params).subscribe(new RxObserver() {

            @Override
            public void next(Object data) {
                onListLoaded((List<HeartRateHistory>) data);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                }
            }

            public void onListLoaded(List<HeartRateHistory> list) {
                if (mView != null) {
                    mView.showHeartRateHistory(list);
                }
            }
        });
    }
}
