/*
 * Loads one page of patients for a hospital and chronic disease type, with the page size fixed at
 * ten, and either replaces or extends the view's list based on the page number. Page 1 shows the
 * initial message on subscribe and replaces the list; higher pages append to it. showLoading is
 * called on data, on an error that has a message, and once more in onComplete.
 */
package com.obdavia.hospital.core.presenter.common;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.view.common.PatientView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class PatientListPresenter extends BasePresenter<PatientView> {

    public HospitalRepository apiService = new HospitalRepository();

    public PatientListPresenter(PatientView mView) {
        super(mView);
    }

    public void loadPatients(String hospitalId, int type, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        params.put("chronicDiseaseType", type);
        params.put("page", page);
        // page is passed as given, while pSize is always 10.
        params.put("pSize", 10);
        apiService.getPatientsByUser(params).subscribe(new RxObserver<List<Patient>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // Only the first page shows the message; later pages show nothing when they
                // subscribe.
                if (mView != null && page == 1) {
                    mView.showMessage("");
                }
            }

            @Override
            public void next(List<Patient> data) {
                handlePatients(data);
            }

            @Override
            public void error(String msg) {
                // A null or empty message skips the view entirely, so such errors are silent apart
                // from the showLoading in onComplete, if that runs.
                if (mView != null && msg != null && !msg.equals("")) {
                    mView.showLoading();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.showLoading();
                }
            }

            public void handlePatients(List<Patient> data) {
                if (mView != null) {
                    mView.showLoading();
                    // A page above 1 appends; page 1 or any lower value replaces the list through
                    // showPatients.
                    if (page > 1) {
                        mView.appendPatients(data);
                    } else {
                        mView.showPatients(data);
                    }
                }
            }
        });
    }
}
