/*
 * Creates and edits outpatient journal entries for a doctor and shows the journal the server
 * returns on an OutpatientJournalView. saveJournal and updateJournal build the same sparse map
 * from an OutpatientJournal, with update also adding the entry id, and send it through
 * getOutpatientJournal or getOutpatientJournalDetail. Each observer registers its Disposable and
 * calls showJournalError with a saving text on start. It then calls showLoadingState before either
 * showJournal or showError. The two methods repeat the field list, so a new journal field has to
 * be added to both.
 */
package com.obdavia.hospital.core.presenter.index;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.OutpatientJournal;
import com.obdavia.hospital.core.view.index.OutpatientJournalView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class OutpatientJournalPresenter extends BasePresenter<OutpatientJournalView> {

    /**
     * Created in the constructor and shared by both requests.
     */
    private HospitalRepository service;

    public OutpatientJournalPresenter(OutpatientJournalView view) {
        super(view);
        this.service = new HospitalRepository();
    }

    /**
     * 保存门诊日志
     *
     * @param doctorId 医生id
     * @param journal  门诊日志
     */
    public void saveJournal(String doctorId, OutpatientJournal journal) {
        Map<String, Object> map = new HashMap<>();
        // doctorId is always sent; every other field is sent only when TextUtils.isEmpty is false,
        // so null and "" are both left out.
        map.put("doctorId", doctorId);
        // journal must be non-null. Example: name "", age "30" and the rest null give a map
        // holding only doctorId and age.
        if (!TextUtils.isEmpty(journal.name)) {
            map.put("name", journal.name);
        }
        if (!TextUtils.isEmpty(journal.gender)) {
            map.put("gender", journal.gender);
        }
        if (!TextUtils.isEmpty(journal.age)) {
            map.put("age", journal.age);
        }
        if (!TextUtils.isEmpty(journal.consultationDate)) {
            map.put("consultationDate", journal.consultationDate);
        }
        if (!TextUtils.isEmpty(journal.address)) {
            map.put("address", journal.address);
        }
        if (!TextUtils.isEmpty(journal.mobile)) {
            map.put("mobile", journal.mobile);
        }
        if (!TextUtils.isEmpty(journal.occupation)) {
            map.put("occupation", journal.occupation);
        }
        if (!TextUtils.isEmpty(journal.diseaseName)) {
            map.put("diseaseName", journal.diseaseName);
        }
        if (!TextUtils.isEmpty(journal.diseaseDate)) {
            map.put("diseaseDate", journal.diseaseDate);
        }
        if (!TextUtils.isEmpty(journal.consultationType)) {
            map.put("consultationType", journal.consultationType);
        }
        service.getOutpatientJournal(map)
                .subscribe(new RxObserver() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showJournalError("保存中");
                        }
                    }

                    @Override
                    public void next(Object o) {
                        // Unchecked cast; a payload that is not an OutpatientJournal throws
                        // ClassCastException.
                        OutpatientJournal savedJournal = (OutpatientJournal) o;
                        showSavedJournal(savedJournal);
                    }

                    // Helper on the anonymous observer, reached only from next; the journal shown
                    // is the one returned, not the argument.
                    public void showSavedJournal(OutpatientJournal savedJournal) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showJournal(savedJournal);
                        }
                    }

                    @Override
                    public void error(String message) {
                        // There is no onComplete override, so showLoadingState is called only here
                        // or in showSavedJournal.
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showError(message);
                        }
                    }
                });
    }

    /**
     * 修改门诊日志
     *
     * @param doctorId 医生id
     * @param journal  门诊日志
     */
    public void updateJournal(String doctorId, OutpatientJournal journal) {
        Map<String, Object> map = new HashMap<>();
        // Same keys and filtering as saveJournal, plus id below.
        map.put("doctorId", doctorId);
        if (!TextUtils.isEmpty(journal.name)) {
            map.put("name", journal.name);
        }
        if (!TextUtils.isEmpty(journal.gender)) {
            map.put("gender", journal.gender);
        }
        if (!TextUtils.isEmpty(journal.age)) {
            map.put("age", journal.age);
        }
        if (!TextUtils.isEmpty(journal.consultationDate)) {
            map.put("consultationDate", journal.consultationDate);
        }
        if (!TextUtils.isEmpty(journal.address)) {
            map.put("address", journal.address);
        }
        if (!TextUtils.isEmpty(journal.mobile)) {
            map.put("mobile", journal.mobile);
        }
        if (!TextUtils.isEmpty(journal.occupation)) {
            map.put("occupation", journal.occupation);
        }
        if (!TextUtils.isEmpty(journal.diseaseName)) {
            map.put("diseaseName", journal.diseaseName);
        }
        if (!TextUtils.isEmpty(journal.diseaseDate)) {
            map.put("diseaseDate", journal.diseaseDate);
        }
        if (!TextUtils.isEmpty(journal.consultationType)) {
            map.put("consultationType", journal.consultationType);
        }
        // A null or empty id leaves the key out, so the request then carries no entry id.
        if (!TextUtils.isEmpty(journal.id)) {
            map.put("id", journal.id);
        }
        service.getOutpatientJournalDetail(map)
                .subscribe(new RxObserver() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showJournalError("保存中");
                        }
                    }

                    @Override
                    public void next(Object o) {
                        // Same cast and display path as in saveJournal.
                        OutpatientJournal savedJournal = (OutpatientJournal) o;
                        showSavedJournal(savedJournal);
                    }

                    public void showSavedJournal(OutpatientJournal savedJournal) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showJournal(savedJournal);
                        }
                    }

                    @Override
                    public void error(String message) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showError(message);
                        }
                    }
                });
    }

}
