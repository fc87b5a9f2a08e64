/*
 * Backs a ReferralHospitalView with three separate repository requests: the ReferralHospital data
 * for a hospital id, that hospital's departments, and the submission of a referral. Each method
 * builds its own request map and subscribes with its own observer. They share only the repository
 * and the base presenter's mCompositeDisposable, and nothing in this class enforces an order
 * between them. getReferralHospital and saveReferral bracket their requests with showReferralError
 * carrying a status text and hideLoadingState when the request ends. getDepartments reports only
 * its result or error.
 */
package com.obdavia.hospital.core.presenter.hospitalUnion;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Department;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.ReferralHospital;
import com.obdavia.hospital.core.view.hospitalUnion.ReferralHospitalView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 待转诊
 */

public class ReferralHospitalPresenter extends BasePresenter<ReferralHospitalView> {
    /**
     * One repository instance serves all three requests.
     */
    private HospitalRepository service = new HospitalRepository();

    public ReferralHospitalPresenter(ReferralHospitalView view) {
        super(view);
    }

    /**
     * Only hospitalId is sent, and the status text is shown on every call.
     */
    public void getReferralHospital(String hospitalId){
        Map<String,Object> map = new HashMap<>();
        map.put("hospitalId" , hospitalId);
        service.getReferralHospital(map).subscribe(new RxObserver<ReferralHospital>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showReferralError("加载中");
                }
            }

            @Override
            public void next(ReferralHospital referralHospital) {
                showReferralHospital(referralHospital);
            }

            public void showReferralHospital(ReferralHospital referralHospital) {
                if (mView != null) {
                    mView.hideLoadingState();
                    mView.showReferralHospital(referralHospital);
                }
            }

            @Override
            public void error(String e) {
                if (mView != null) {
                    mView.hideLoadingState();
                    mView.showError(e);
                }
            }
        });
    }

    /**
     * Departments load without status calls: only the list or the error reaches the view.
     */
    public void getDepartments(String hospitalId) {
        Map<String , Object> map = new HashMap<>();
        map.put("hospitalId" , hospitalId);
        service.getDepartments(map).subscribe(new RxObserver<List<Department>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(List<Department> departments) {
                showDepartments(departments);
            }

            public void showDepartments(List<Department> departments) {
                if (mView != null) {
                    mView.showDepartments(departments);
                }
            }

            @Override
            public void error(String e) {
                if (mView != null) {
                    mView.showError(e);
                }
            }
        });
    }

    /**
     * Each patient field that is null or empty is sent as an empty string. The ids, recordIds,
     * interrogationIds and toDepartmentsId are passed as given, and referralTime goes in as a
     * long.
     */
    public void saveReferral(Patient patient , String fromDoctorId , String fromHospitalId,
                             String toHospitalId , String recordIds , String interrogationIds ,
                             long referralTime , String toDepartmentsId) {
        Map<String,Object> map = new HashMap<>();
        map.put("patientName" , TextUtils.isEmpty(patient.trueName) ? "" : patient.trueName);
        map.put("patientAge" , TextUtils.isEmpty(patient.age) ? "" : patient.age);
        map.put("patientSex" , TextUtils.isEmpty(patient.gender) ? "" : patient.gender);
        map.put("patientMobile" , TextUtils.isEmpty(patient.mobile) ? "" : patient.mobile);
        map.put("fromDoctorId" , fromDoctorId);
        map.put("fromHospitalId" , fromHospitalId);
        map.put("toHospitalId" , toHospitalId);
        map.put("recordIds" , recordIds);
        map.put("interrogationIds" , interrogationIds);
        map.put("referralTime" , referralTime);
        map.put("toDepartmentsId" , toDepartmentsId);

        service.saveReferral(map).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showReferralError("保存中");
            }

            // The response body is ignored; success is signalled only through onComplete.
            @Override
            public void next(Object o) {

            }

            @Override
            public void error(String e) {
                if (mView != null) {
                    mView.hideLoadingState();
                    mView.showError(e);
                }
            }

            @Override
            public void onComplete() {
                // On success the view receives hideLoadingState followed by showLoadingState; an
                // error instead gets hideLoadingState followed by showError.
                super.onComplete();
                if (mView != null) {
                    mView.hideLoadingState();
                    mView.showLoadingState();
                }
            }
        });
    }
}
