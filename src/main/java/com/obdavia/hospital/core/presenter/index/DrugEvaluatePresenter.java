/*
 * Loads drug evaluations page by page for a DrugEvaluateView. loadDrugEvaluates sends the drug id,
 * the page number and a fixed page size of 10. It shows the result as a new list for page 1 or
 * below and appends it for later pages. showLoading is called together with either the result or
 * an error. The subscription's Disposable is kept in the inherited mCompositeDisposable.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.DrugEvaluate;
import com.obdavia.hospital.core.view.index.DrugEvaluateView;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrugEvaluatePresenter extends BasePresenter<DrugEvaluateView> {
    private HospitalRepository model = new HospitalRepository();

    public DrugEvaluatePresenter(DrugEvaluateView view) {
        super(view);
    }

    /**
     * page is final so the observer can read it. The branch in handleDrugEvaluates depends only on
     * this argument, not on state held by the view.
     */
    public void loadDrugEvaluates(String drugId, final int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("drugId", drugId);
        params.put("page", page);
        params.put("pSize", 10);
        model.getDrugEvaluates(params)
                .subscribe(new RxObserver<List<DrugEvaluate>>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(List<DrugEvaluate> drugEvaluates) {
                        handleDrugEvaluates(drugEvaluates);
                    }

                    @Override
                    public void error(String errorMessage) {
                        if (mView != null) {
                            // showLoading comes before showError, the same order as in the success
                            // path.
                            mView.showLoading();
                            mView.showError(errorMessage);
                        }
                    }

                    public void handleDrugEvaluates(List<DrugEvaluate> drugEvaluates) {
                        if (mView != null) {
                            // For page 2, the evaluations are appended to the current list; for
                            // page 1, they replace it.
                            if(page > 1) {
                                mView.showLoading();
                                mView.appendDrugEvaluates(drugEvaluates);
                            } else {
                                mView.showLoading();
                                mView.showDrugEvaluates(drugEvaluates);
                            }
                        }
                    }
                });
    }
}
