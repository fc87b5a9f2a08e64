/*
 * Saves a lung capacity value and loads the user's five most recent values for a LungCapacityView.
 * saveLungCapacity posts the value through HospitalRepository.saveServerLogin, and
 * loadRecentLungCapacities asks getLungCapacity for the latest five. Both show a status text when
 * subscribed and hide the loading state when they end. Each request registers its Disposable in
 * the shared mCompositeDisposable.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.LungCapacity;
import com.obdavia.hospital.core.view.index.LungCapacityView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class LungCapacityEditPresenter extends BasePresenter<LungCapacityView> {
    private HospitalRepository api = new HospitalRepository();

    public LungCapacityEditPresenter(LungCapacityView view) {
        super(view);
    }

    /**
     * The parameters go under different keys: id under trueName, value under lungValue, babyId
     * under userOrDoctorId and type under userType.
     */
    public void saveLungCapacity(String id, int value, String babyId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("trueName", id);
        params.put("lungValue", value);
        params.put("userOrDoctorId", babyId);
        params.put("userType", type);
        api.saveServerLogin(params)
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable d) {
                        // The Disposable is registered first so the request can be cancelled; the
                        // saving text is shown after that.
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showLungCapacityError("保存中");
                        }
                    }

                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.hideLoadingState();
                            mView.showError(msg);
                        }
                    }

                    // Success is only known here, because next ignores the response. The loading
                    // state is hidden and then shown again.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.hideLoadingState();
                            mView.showLoadingState();
                        }
                    }
                });
    }

    /**
     * 加载用户最近的5个肺活量值
     */
    public void loadRecentLungCapacities(String userId) {
        // size is fixed at 5 and userId is sent as userOrDoctorId.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("size", 5);
        queryMap.put("userOrDoctorId", userId);
        api.getLungCapacity(queryMap)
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

                    // The loading state is hidden before the list is shown, so the loading text
                    // from subscribe is cleared on success. The error path also hides it before
                    // calling showError.
                    private void handleLungCapacities(List<LungCapacity> lungCapacities) {
                        if (mView != null) {
                            mView.hideLoadingState();
                            mView.showLungCapacities(lungCapacities);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.hideLoadingState();
                            mView.showError(msg);
                        }
                    }
                });
    }
}
