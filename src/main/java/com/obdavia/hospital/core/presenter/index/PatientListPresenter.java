/*
 * Fetches the doctor's patient list and hands it to a MyPatientView, with a progress indicator
 * around the request. The request sends the doctor id with Parameter 1, and the parsed
 * MyPatientResult goes to getPatientSuccess. Progress is shown on subscribe and hidden again from
 * the success, error and completion callbacks.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.MyPatientResult;
import com.obdavia.hospital.core.view.index.MyPatientView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 获取 我的患者
 */
public class PatientListPresenter extends BasePresenter<MyPatientView> {
    private HospitalRepository apiService;

    public PatientListPresenter(MyPatientView view) {
        super(view);
        apiService = new HospitalRepository();
    }

    /**
     * 获取我的患者
     *
     * @param doctorId 医生Id
     */
    public void loadPatients(String doctorId) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("doctorId", doctorId);
        // Parameter is fixed at 1 for this list request.
        queryMap.put("Parameter", 1);

        apiService.getMyPatients(queryMap).subscribe(new RxObserver() {
            @Override
            public void next(Object t) {
                handleMyPatients((MyPatientResult) t);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showProgress("加载中");
            }

            public void handleMyPatients(MyPatientResult result) {
                if (mView != null) {
                    // The result is delivered before the progress is hidden.
                    mView.getPatientSuccess(result);
                    mView.hideProgress();
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                    mView.hideProgress();
                }
            }

            @Override
            public void onComplete() {
                // Completion hides the progress as well, so on success hideProgress can run twice:
                // once in handleMyPatients and once here.
                super.onComplete();
                if (mView != null) {
                    mView.hideProgress();
                }
            }
        });
    }
}
