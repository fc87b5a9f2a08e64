/*
 * Fetches the current hospital with no parameters and passes it, or the error message, to the view
 * while mView is non-null; the subscription is held in mCompositeDisposable from BasePresenter.
 */
package com.obdavia.hospital.core.presenter.common;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Hospital;
import com.obdavia.hospital.core.view.common.HospitalView;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

public class HospitalPresenter extends BasePresenter<HospitalView> {

    private HospitalRepository apiService = new HospitalRepository();

    public HospitalPresenter(HospitalView mView) {
        super(mView);
    }

    public void loadHospital() {
        // Unlike DoctorAdvicePresenter, this load shows no progress message and makes no
        // showLoading call; the view gets only showHospital or showError.
        apiService.getCurrentHospital().subscribe(new RxObserver<Hospital>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Hospital data) {
                handleHospital(data);
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                }
            }

            public void handleHospital(Hospital data) {
                if (mView != null) {
                    mView.showHospital(data);
                }
            }
        });
    }
}
