/*
 * Fetches one doctor's details by id and hands them to a BaseDoctorInfoView. loadDoctor builds a
 * single-key request, and the observer casts the emitted object to BaseDoctorInfo and forwards it
 * through onDoctorLoaded. The subscription moment and errors are also routed to the view, and each
 * callback is skipped when the view is null. The subscription is kept in the shared
 * mCompositeDisposable.
 */
package com.obdavia.hospital.core.presenter.hospital_manage;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.BaseDoctorInfo;
import com.obdavia.hospital.core.view.hospital_manage.BaseDoctorInfoView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class DoctorInfoPresenter extends BasePresenter<BaseDoctorInfoView> {
    private HospitalRepository mService;

    public DoctorInfoPresenter(BaseDoctorInfoView view) {
        super(view);
        mService = new HospitalRepository();
    }


    public void loadDoctor(String doctorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId",doctorId);
        mService.getDoctorInfo(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object o) {
                        // The observer is untyped, so the repository's emitted value is cast here
                        // and must be a BaseDoctorInfo.
                        onDoctorLoaded((BaseDoctorInfo) o);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showDoctorError("加载中");
                        }
                    }

                    // This helper lives on the anonymous observer and is called from next; it puts
                    // the view through showLoadingState before showDoctorInfo on each result, the
                    // same transition the error path uses.
                    public void onDoctorLoaded(BaseDoctorInfo doctorList) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showDoctorInfo(doctorList);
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
}
