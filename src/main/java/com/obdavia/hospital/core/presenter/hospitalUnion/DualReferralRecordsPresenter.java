/*
 * Fetches the two-way referral medical records for a mobile number and passes the list to a
 * DualReferralRecordsView. getDualReferralRecords puts only the mobile in the request map. The
 * observer sends a successful list to getDualReferralMedicalRecordsSuccess and an error message to
 * showError, with no progress or loading-state calls on either path.
 */
package com.obdavia.hospital.core.presenter.hospitalUnion;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.DualReferralMedicalRecord;
import com.obdavia.hospital.core.view.hospitalUnion.DualReferralRecordsView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 双向转诊病历的Presenter
 */

public class DualReferralRecordsPresenter extends BasePresenter<DualReferralRecordsView> {


    private HospitalRepository service = new HospitalRepository();
    public DualReferralRecordsPresenter(DualReferralRecordsView view) {
        super(view);
    }

    public void getDualReferralRecords(String mobile) {
        Map<String,Object> map = new HashMap<>();
        map.put("mobile" , mobile);
        service.getDualReferralRecords(map).subscribe(new RxObserver<List<DualReferralMedicalRecord>>() {
            @Override
            public void next(List<DualReferralMedicalRecord> dualReferralMedicalRecords) {
                showDualReferralRecords(dualReferralMedicalRecords);
            }

            @Override
            public void subscribe(Disposable d) {
                // The subscription is only collected in the base presenter's mCompositeDisposable;
                // no in-progress status is shown for this request.
                mCompositeDisposable.add(d);
            }

            public void showDualReferralRecords(List<DualReferralMedicalRecord> dualReferralMedicalRecords) {
                // A result that arrives after the view reference has become null is dropped.
                if (mView != null) {
                    mView.getDualReferralMedicalRecordsSuccess(dualReferralMedicalRecords);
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
}
