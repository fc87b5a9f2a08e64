/*
 * Loads, searches and removes patient records for a PatientListView. loadPatients and
 * searchPatients both call getPatientList with the doctor id and a parameter value: 5 for
 * loadPatients, 6 with the name for searchPatients. Both clear the view message on subscription,
 * then call showPatientList or showError, each followed by showLoading. removeRecord sends the
 * record id with parameter 3 to updatePatientInfo and, once that stream completes, passes the same
 * PatientInfo to showPatientInfo. Every request adds its Disposable to the inherited
 * mCompositeDisposable.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.PatientInfo;
import com.obdavia.hospital.core.view.index.PatientListView;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientListPresenter2 extends BasePresenter<PatientListView> {
    private HospitalRepository model = new HospitalRepository();

    public PatientListPresenter2(PatientListView view) {
        super(view);
    }

    /**
     * No page or size is sent; each result replaces the view's list through showPatientList.
     */
    public void loadPatients(String doctorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("parameter", 5);
        model.getPatientList(params)
                .subscribe(new RxObserver<List<PatientInfo>>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        // An empty message is shown at subscription without a null check on mView,
                        // so the view must be attached when a load starts.
                        mView.showMessage("");
                    }

                    @Override
                    public void next(List<PatientInfo> consults) {
                        handlePatients(consults);
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showError(errorMessage);
                            // showLoading follows showError here and follows showPatientList on
                            // success, so it runs after either outcome.
                            mView.showLoading();
                        }
                    }

                    public void handlePatients(List<PatientInfo> patients) {
                        if (mView != null) {
                            mView.showPatientList(patients);
                            mView.showLoading();
                        }
                    }
                });
    }

    /**
     * Same flow as loadPatients apart from the name and parameter 6. patientName is put into the
     * map even when null or empty, since HashMap accepts null values.
     */
    public void searchPatients(String doctorId, String patientName) {
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("name", patientName);
        params.put("parameter", 6);
        model.getPatientList(params)
                .subscribe(new RxObserver<List<PatientInfo>>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        mView.showMessage("");
                    }

                    @Override
                    public void next(List<PatientInfo> consults) {
                        handlePatients(consults);
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showError(errorMessage);
                            mView.showLoading();
                        }
                    }

                    public void handlePatients(List<PatientInfo> patients) {
                        if (mView != null) {
                            mView.showPatientList(patients);
                            mView.showLoading();
                        }
                    }
                });
    }

    /**
     * The anonymous observer captures pi, so it must stay effectively final. The view later
     * receives this same object, not one built from the server response.
     */
    public void removeRecord(PatientInfo pi) {
        Map<String, Object> params = new HashMap<>();
        params.put("outpatientRecordsId", pi.outpatientRecordsId);
        params.put("parameter", 3);
        model.updatePatientInfo(params)
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(Object consults) {
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showError(errorMessage);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // showPatientInfo runs only when the update completes without an error; on
                        // failure the view receives just showError.
                        super.onComplete();
                        if (mView != null) {
                            mView.showPatientInfo(pi);
                        }
                    }
                });
    }
}
