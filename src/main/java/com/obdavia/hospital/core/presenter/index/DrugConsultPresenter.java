/*
 * Handles drug consultations for a ConsultationView by loading them page by page and posting
 * replies. loadDrugConsults requests a fixed page size of 10 for the given drug and either
 * replaces or appends the result depending on the page argument. postReply sends a reply attached
 * to an existing consultation and reports only completion or an error back to the view. Both
 * requests keep their Disposable in the inherited mCompositeDisposable and skip view calls once
 * mView is null.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Consultation;
import com.obdavia.hospital.core.view.index.ConsultationView;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrugConsultPresenter extends BasePresenter<ConsultationView> {
    private HospitalRepository model = new HospitalRepository();

    public DrugConsultPresenter(ConsultationView view) {
        super(view);
    }

    /**
     * page is final so the anonymous observer can read it. The replace-or-append choice uses this
     * argument, not any page index held by the view.
     */
    public void loadDrugConsults(String drugId, final int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("drugId", drugId);
        params.put("page", page);
        // Page size is fixed at 10 items per request; callers only choose the page.
        params.put("pSize", 10);
        model.getConsultations(params)
                .subscribe(new RxObserver<List<Consultation>>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(List<Consultation> consultations) {
                        handleConsultations(consultations);
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            // showLoading runs before showError here and before the list update on
                            // success, so it is called on every result or error of this request.
                            mView.showLoading();
                            mView.showError(errorMessage);
                        }
                    }

                    public void handleConsultations(List<Consultation> consultations) {
                        if (mView != null) {
                            // Page 2 or later is appended to the consultations already shown; page
                            // 1 or below replaces them.
                            if(page > 1) {
                                mView.showLoading();
                                mView.appendConsultations(consultations);
                            } else {
                                mView.showLoading();
                                mView.showConsultations(consultations);
                            }
                        }
                    }
                });
    }

    /**
     * The reply is saved through saveDrugEvaluate, with parentId set to the consultation id and
     * type fixed at 2.
     */
    public void postReply(String consultId, String userId, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", consultId);
        params.put("userId", userId);
        params.put("content", content);
        params.put("type", 2);
        model.saveDrugEvaluate(params)
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        // hideLoading runs only on normal completion. On error, the view gets
                        // showError and no hideLoading call.
                        super.onComplete();
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            mView.showError(errorMessage);
                        }
                    }

                });
    }
}
