/*
 * Lists a doctor's outpatient journals for one consultationTime and marks a single journal as
 * finished. loadJournals calls showJournalListError with an empty string when the request starts.
 * On a result or an error it calls showLoadingState first and then passes on the list or the
 * message. finishJournal sends only the journal's id, and on completion it passes the same object
 * it was given to showJournal, so nothing from the response is copied into that object. Both
 * observers add their Disposable to the inherited mCompositeDisposable.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.OutpatientJournal;
import com.obdavia.hospital.core.view.index.OutpatientJournalListView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class OutpatientJournalPresenter2 extends BasePresenter<OutpatientJournalListView> {
    private HospitalRepository api;

    public OutpatientJournalPresenter2(OutpatientJournalListView view) {
        super(view);
        api = new HospitalRepository();
    }

    /**
     * consultationTime is passed through unchanged as a string, without any parsing or checking
     * here.
     */
    public void loadJournals(String doctorId, String consultationTime){
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("consultationTime", consultationTime);
        api.getOutpatientJournalList(map)
                .subscribe(new RxObserver<List<OutpatientJournal>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if(mView != null)
                            mView.showJournalListError("");
                    }

                    @Override
                    public void next(List<OutpatientJournal> result) {
                        if(mView != null){
                            mView.showLoadingState();
                            mView.showJournals(result);
                        }
                    }

                    @Override
                    public void error(String message) {
                        if(mView != null) {
                            mView.showLoadingState();
                            mView.showError(message);
                        }
                    }
                });
    }

    /**
     * journal must be non-null, since journal.id is read before the request is sent. The anonymous
     * observer captures this same journal object and shows it after completion, ignoring the
     * response body.
     */
    public void finishJournal(OutpatientJournal journal){
        Map<String, Object> map = new HashMap<>();
        map.put("id", journal.id);
        api.saveOutpatientJournal(map)
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void error(String message) {
                        if(mView != null){
                            mView.showError(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(mView != null){
                            mView.showJournal(journal);
                        }
                    }
                });
    }
}
