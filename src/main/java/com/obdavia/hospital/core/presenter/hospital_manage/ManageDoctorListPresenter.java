/*
 * Fetches the doctors managed under one hospital and shows them on a ManageDoctorListView.
 * loadDoctors sends a single request, and the observer casts the emitted object to
 * List<ManageDoctor>. The list reaches showManageDoctors through onDoctorsLoaded, while errors go
 * to showError. The subscription is kept in the shared mCompositeDisposable.
 */
package com.obdavia.hospital.core.presenter.hospital_manage;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.ManageDoctor;
import com.obdavia.hospital.core.view.hospital_manage.ManageDoctorListView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class ManageDoctorListPresenter extends BasePresenter<ManageDoctorListView> {
    private HospitalRepository service;

    public ManageDoctorListPresenter(ManageDoctorListView view) {
        super(view);
        service = new HospitalRepository();
    }


    public void loadDoctors(String hospitalId) {
        Map<String, Object> map = new HashMap<>();
        map.put("hospitalId", hospitalId);
        // No paging is exposed: the request always asks for page 1 with a page size of 1000, so at
        // most 1000 doctors are requested in one call.
        map.put("page", 1);
        map.put("pSize", 1000);
        service.getManageDoctors(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object manageDoctorList) {
                        onDoctorsLoaded((List<ManageDoctor>) manageDoctorList);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showDoctorListError("");
                        }
                    }

                    public void onDoctorsLoaded(List<ManageDoctor> doctorList) {
                        if (mView != null) {
                            // showLoadingState comes before showManageDoctors on success, the same
                            // transition the error path makes before showError.
                            mView.showLoadingState();
                            mView.showManageDoctors(doctorList);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        mView.showLoadingState();
                        mView.showError(msg);
                    }
                });
    }

}
