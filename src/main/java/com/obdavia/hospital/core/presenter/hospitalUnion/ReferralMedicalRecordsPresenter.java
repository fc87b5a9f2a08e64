/*
 * Fetches one medical record by its id and passes it to a ReferralMedicalRecordsView.
 * getMedicalRecord sends only the id and subscribes to the repository. The observer hands the
 * record to getMedicalRecordSuccess or the error text to showError, and makes no progress or
 * loading calls.
 */
package com.obdavia.hospital.core.presenter.hospitalUnion;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.MedicalRecord;
import com.obdavia.hospital.core.view.hospitalUnion.ReferralMedicalRecordsView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 已转诊病历的Presenter
 */

public class ReferralMedicalRecordsPresenter extends BasePresenter<ReferralMedicalRecordsView> {
    private HospitalRepository mService = new HospitalRepository();
    public ReferralMedicalRecordsPresenter(ReferralMedicalRecordsView view) {
        super(view);
    }

    public void getMedicalRecord(String id) {
        Map<String,Object> map = new HashMap<>();
        map.put("id" , id);
        mService.getReferralMedicalRecord(map).subscribe(new RxObserver<MedicalRecord>() {
            @Override
            public void subscribe(Disposable d) {
                // The subscription is only collected in mCompositeDisposable; nothing is shown to
                // the view when the request starts.
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(MedicalRecord medicalRecord) {
                // The record is delivered straight from next, without a helper method, and is
                // dropped if the view reference is null.
                if (mView != null) {
                    mView.getMedicalRecordSuccess(medicalRecord);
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
