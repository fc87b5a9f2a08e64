/*
 * Lists medical records in three ways (by doctor, by mobile number, or by user and family member)
 * and deletes a single record. The three list methods share the same observer shape. Each shows a
 * fixed loading text on subscribe, calls showLoadingState, and then delivers either the record
 * list or the error through showMedicalRecords or showError. Deletion reports nothing on success
 * until the stream completes, and then hands the deleted record back to the view.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.MedicalRecord;
import com.obdavia.hospital.core.view.index.MedicalRecordListView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class MedicalRecordPresenter extends BasePresenter<MedicalRecordListView> {
    private HospitalRepository api;

    public MedicalRecordPresenter(MedicalRecordListView iView) {
        super(iView);
        api = new HospitalRepository();
    }

    /**
     * Sends only doctorId; the list arrives in a single next call and replaces what the view
     * shows.
     */
    public void loadMedicalRecordsByDoctor(String doctorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        api.getMedicalRecordList(map)
                .subscribe(new RxObserver<List<MedicalRecord>>() {
                    @Override
                    public void next(List<MedicalRecord> value) {
                        handleRecords(value);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            // The loading text goes through showMedicalRecordError;
                            // showLoadingState runs in both the success and the error path.
                            mView.showMedicalRecordError("加载中");
                        }
                    }

                    public void handleRecords(List<MedicalRecord> value) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showMedicalRecords(value);
                        }
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showError(errorMessage);
                        }
                    }
                });
    }

    /**
     * Queries the history endpoint by mobile number; apart from the request, the flow is identical
     * to the doctor lookup.
     */
    public void loadMedicalRecordsByMobile(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        api.getMedicalRecordHistory(map)
                .subscribe(new RxObserver<List<MedicalRecord>>() {
                    @Override
                    public void next(List<MedicalRecord> value) {
                        handleRecords(value);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showMedicalRecordError("加载中");
                        }
                    }

                    public void handleRecords(List<MedicalRecord> value) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showMedicalRecords(value);
                        }
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showError(errorMessage);
                        }
                    }
                });
    }

    /**
     * The arguments are renamed on the way out: userFamilyMemberId is sent as familyId and
     * doctorId as proxyId. For example, ("u1", "f2", "d3") sends {userId="u1", familyId="f2",
     * proxyId="d3"}.
     */
    public void loadMedicalRecordsByFamily(String userId, String userFamilyMemberId, String doctorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("familyId", userFamilyMemberId);
        map.put("proxyId", doctorId);
        api.getMedicalRecordsByUser(map)
                .subscribe(new RxObserver<List<MedicalRecord>>() {
                    @Override
                    public void next(List<MedicalRecord> value) {
                        handleRecords(value);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showMedicalRecordError("加载中");
                        }
                    }

                    public void handleRecords(List<MedicalRecord> value) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showMedicalRecords(value);
                        }
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showError(errorMessage);
                        }
                    }
                });
    }

    /**
     * medicalRecord must be non-null, since its id is read at once. The record is captured by the
     * observer and passed back to the view only after the delete stream completes, so the view can
     * drop that exact item.
     */
    public void deleteMedicalRecord(MedicalRecord medicalRecord) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", medicalRecord.id);
        api.deleteMedicalRecord(map)
                .subscribe(new RxObserver<Object>() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Object value) {
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showError(errorMessage);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            // Runs after the superclass completion logic; on error this call is
                            // not reached, and the record stays in the view.
                            mView.showMedicalRecord(medicalRecord);
                        }
                    }
                });
    }
}
