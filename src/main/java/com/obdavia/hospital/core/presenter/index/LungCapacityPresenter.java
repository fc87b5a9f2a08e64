/*
 * Loads a user's lung capacity records, either by day or as the latest five, and deletes single
 * records, reporting to a LungCapacityListView. loadLungCapacities and deleteLungCapacity show a
 * status text on subscribe and call showLoadingState when they finish. loadRecentLungCapacities
 * shows no status and hands its results to showMoreLungCapacities. Each request's Disposable goes
 * into the shared mCompositeDisposable, and every view call is skipped while mView is null.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.LungCapacity;
import com.obdavia.hospital.core.view.index.LungCapacityListView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class LungCapacityPresenter extends BasePresenter<LungCapacityListView> {

    private HospitalRepository api = new HospitalRepository();

    public LungCapacityPresenter(LungCapacityListView view) {
        super(view);
    }

    /**
     * dayTime is sent as a long under dayTime. The returned list goes to showLungCapacities, while
     * the recent-five load goes to showMoreLungCapacities.
     */
    public void loadLungCapacities(long dayTime, String userId) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("dayTime", dayTime);
        queryMap.put("userOrDoctorId", userId);
        api.getLungCapacityHistory(queryMap)
                .subscribe(new RxObserver<List<LungCapacity>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showLungCapacityError("加载中");
                        }
                    }

                    @Override
                    public void next(List<LungCapacity> lungCapacities) {
                        handleLungCapacities(lungCapacities);
                    }

                    // showLoadingState is called before the list is handed over; the error path
                    // calls it in the same way.
                    private void handleLungCapacities(List<LungCapacity> lungCapacities) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showLungCapacities(lungCapacities);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showError(msg);
                        }
                    }
                });
    }

    /**
     * 加载用户最近的5个肺活量值
     */
    public void loadRecentLungCapacities(String userId) {
        // Sends size 5 and the user id as userOrDoctorId, but shows no status text while loading.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("size", 5);
        queryMap.put("userOrDoctorId", userId);
        api.getLungCapacity(queryMap)
                .subscribe(new RxObserver<List<LungCapacity>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<LungCapacity> lungCapacities) {
                        handleLungCapacities(lungCapacities);
                    }

                    private void handleLungCapacities(List<LungCapacity> lungCapacities) {
                        if (mView != null) {
                            mView.showMoreLungCapacities(lungCapacities);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showError(msg);
                        }
                    }
                });
    }

    /**
     * position is final so onComplete can report which row was removed. Only lungCapacityId is
     * sent, and it goes to saveLungCapacity.
     */
    public void deleteLungCapacity(final int position, String lungCapacityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("lungCapacityId", lungCapacityId);
        api.saveLungCapacity(params)
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showLungCapacityError("删除中");
                        }
                    }

                    // The response is ignored; the deletion counts as done only when the stream
                    // completes.
                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showError(msg);
                        }
                    }

                    // The view is given the row index only on completion. On error,
                    // onLungCapacityDeleted is not called.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.onLungCapacityDeleted(position);
                        }
                    }
                });
    }
}
