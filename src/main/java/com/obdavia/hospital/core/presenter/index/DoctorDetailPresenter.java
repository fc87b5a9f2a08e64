/*
 * Loads a doctor's full detail record by id for a DoctorDetailView. loadDoctorDetail sends
 * doctorId and shows a fixed message as soon as the request is subscribed. It then calls
 * showLoading after whichever outcome arrives: after the detail is displayed, after an error, and
 * again on normal completion. The Disposable is kept in the inherited mCompositeDisposable.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.DoctorDetail;
import com.obdavia.hospital.core.view.index.DoctorDetailView;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class DoctorDetailPresenter extends BasePresenter<DoctorDetailView> {
    private HospitalRepository model = new HospitalRepository();

    public DoctorDetailPresenter(DoctorDetailView view) {
        super(view);
    }

    public void loadDoctorDetail(String doctorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", doctorId);
        model.getDoctorDetail(params).subscribe(new RxObserver<DoctorDetail>() {

            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
                // Called at subscription with no null check on mView, so the view must be attached
                // when loadDoctorDetail starts.
                mView.showMessage("加载中");
            }

            @Override
            public void next(DoctorDetail consults) {
                handleDetail(consults);
            }

            @Override
            public void error(String errorMessage) {
                if (mView != null) {
                    mView.showError(errorMessage);
                    // On error, showLoading follows showError, matching the order used after a
                    // successful result.
                    mView.showLoading();
                }
            }

            @Override
            public void onComplete() {
                // When the stream emits the detail and then completes, showLoading runs twice:
                // once in handleDetail and once here.
                super.onComplete();
                if (mView != null) {
                    mView.showLoading();
                }
            }

            public void handleDetail(DoctorDetail doctorDetail) {
                if (mView != null) {
                    mView.showDoctorDetail(doctorDetail);
                    mView.showLoading();
                }
            }
        });
    }
}
