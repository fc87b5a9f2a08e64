/*
 * Loads one page of patients for a doctor and passes it to a ReferralPatientView. getPatients
 * builds a request map and subscribes to the repository. The anonymous observer either replaces or
 * appends the view's list, depending on the page number, and sends failures to showError.
 */
package com.obdavia.hospital.core.presenter.hospitalUnion;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.view.hospitalUnion.ReferralPatientView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 *待转诊的所有病人
 */

public class DoctorPatientsPresenter extends BasePresenter<ReferralPatientView> {


    private HospitalRepository service = new HospitalRepository();

    public DoctorPatientsPresenter(ReferralPatientView view) {
        super(view);
    }

    public void getPatients(String doctorId, int page) {
        Map<String , Object> map= new HashMap<>();
        map.put("doctorId" , doctorId);
        map.put("page" , page);
        // Page size is fixed at 10; callers choose only the page number.
        map.put("pSize" , 10);
        service.getPatients(map).subscribe(new RxObserver<List<Patient>>() {
            @Override
            public void next(List<Patient>patients) {
                showPatients(patients);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // Only a first-page load notifies the view at subscription, through
                // showPatientError with an empty message; later pages start without it.
                if (page == 1) {
                    mView.showPatientError("");
                }
            }

            public void showPatients(List<Patient> patients) {
                if (mView != null) {
                    mView.showLoadingState();
                    // Any page above 1 appends, so page 3 goes to showMorePatients; page 1 (or 0)
                    // replaces the list through showPatients.
                    if (page > 1) {
                        mView.showMorePatients(patients);
                    } else {
                        mView.showPatients(patients);
                    }
                }
            }

            @Override
            public void error(String e) {
                if (mView != null) {
                    mView.showLoadingState();
                    mView.showError(e);
                }
            }
        });
    }
}
