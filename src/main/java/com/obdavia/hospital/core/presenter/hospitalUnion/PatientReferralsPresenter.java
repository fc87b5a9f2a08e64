/*
 * Loads pages of PatientReferral entries for a doctor and delivers them to a MyReferralView.
 * getPatientReferrals builds a map of doctorId, page and a fixed page size, then subscribes to the
 * repository. The observer pairs a showProgress call at the start of a first-page load with a
 * hideProgress call on success or error.
 */
package com.obdavia.hospital.core.presenter.hospitalUnion;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.PatientReferral;
import com.obdavia.hospital.core.view.hospitalUnion.MyReferralView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 转入转出病人的列表
 */

public class PatientReferralsPresenter extends BasePresenter<MyReferralView> {
    private HospitalRepository service = new HospitalRepository();

    public PatientReferralsPresenter(MyReferralView view) {
        super(view);
    }

    public void getPatientReferrals(String doctorId , int page) {

        Map<String , Object> map = new HashMap<>();
        map.put("doctorId" , doctorId);
        map.put("page" , page);
        // Page size is fixed at 10; callers advance only the page number.
        map.put("pSize" , 10);
        service.getPatientReferrals(map).subscribe(new RxObserver<List<PatientReferral>>() {
            @Override
            public void next(List<PatientReferral> patientReferrals) {
                showPatientReferrals(patientReferrals);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // Progress is shown only for page 1, so later pages load without a progress
                // display. hideProgress is still called on every page's result or error.
                if (page == 1) {
                    mView.showProgress("");
                }
            }

            public void showPatientReferrals(List<PatientReferral> patientReferrals) {
                if (mView != null) {
                    mView.hideProgress();
                    // Pages 2 and beyond go to loadMyReferralSuccess; page 1 or below goes to
                    // getMyReferralSuccess. For example, page 4 calls loadMyReferralSuccess.
                    if (page > 1) {
                        mView.loadMyReferralSuccess(patientReferrals);
                    } else {
                        mView.getMyReferralSuccess(patientReferrals);
                    }
                }
            }

            @Override
            public void error(String e) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.showError(e);
                }
            }
        });
    }

}
