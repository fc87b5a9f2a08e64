/*
 * Submits one heart-rate reading built from the given fields and shows a status text while the
 * request runs. Once the server completes the request, it asks the view to refresh its status.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.view.index.ServiceStatusView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class HeartRateSavePresenter extends BasePresenter<ServiceStatusView> {

    private HospitalRepository api;

    public HeartRateSavePresenter(ServiceStatusView view) {
        super(view);
        api = new HospitalRepository();
    }

    public void saveHeartRate(String name, int heartRate, int heartRateState,
                              int checkState, String time, String userId, int userType) {
        Map<String, Object> map = new HashMap<>();
        map.put("trueName", name);
        map.put("heartRate", heartRate);
        map.put("heartRateState", heartRateState);
        // checkState is sent under the key checkTime and the time string under remark. Callers
        // must pass the values in this positional order, since the map keys do not match the
        // parameter names.
        map.put("checkTime", checkState);
        map.put("remark", time);
        map.put("userOrDoctorId", userId);
        map.put("userType", userType);
        api.savePedometerData(map).subscribe(new RxObserver() {

            @Override
            public void next(Object data) {

            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showServiceStatusError("保存中");
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.hideLoadingState();
                    mView.showError(msg);
                }
            }

            // Success is detected by completion, not by next. The loading state is hidden first on
            // both the success and the error path, then the view either refreshes or shows the
            // message.
            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.hideLoadingState();
                    mView.refreshServiceStatus();
                }
            }
        });
    }
}
