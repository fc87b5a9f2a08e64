/*
 * Fetches a single drug's information by id and passes it to a DrugInfoView. loadDrugInfo sends
 * one drugId parameter and stores the subscription's Disposable in the inherited
 * mCompositeDisposable. It forwards the result to showDrugInfo or the error text to showError, and
 * does nothing if the view is gone.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.DrugInfo;
import com.obdavia.hospital.core.view.index.DrugInfoView;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class DrugInfoPresenter extends BasePresenter<DrugInfoView> {
    private HospitalRepository model = new HospitalRepository();

    public DrugInfoPresenter(DrugInfoView view) {
        super(view);
    }

    public void loadDrugInfo(String drugId) {
        Map<String, Object> params = new HashMap<>();
        params.put("drugId", drugId);
        model.getDrugInfo(params).subscribe(new RxObserver<DrugInfo>() {

            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void next(DrugInfo consults) {
                handleInfo(consults);
            }

            @Override
            public void error(String errorMessage) {
                // No loading state is touched on either path; the view receives only the data or
                // the message.
                if (mView != null) {
                    mView.showError(errorMessage);
                }
            }

            public void handleInfo(DrugInfo drugInfo) {
                if (mView != null) {
                    mView.showDrugInfo(drugInfo);
                }
            }
        });
    }

}
