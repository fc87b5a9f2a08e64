/*
 * Fetches one doctor's basic information by id and passes it to a DoctorBasicInfoView.
 * loadDoctorBasic sends a single doctorId parameter and stores the subscription's Disposable in
 * the inherited mCompositeDisposable. It then forwards either the result to showDoctorBasicInfo or
 * the error text to showError, and skips both if the view is already gone.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.DoctorBasicInfo;
import com.obdavia.hospital.core.view.index.DoctorBasicInfoView;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class DoctorBasicPresenter extends BasePresenter<DoctorBasicInfoView> {
    private HospitalRepository model = new HospitalRepository();

    public DoctorBasicPresenter(DoctorBasicInfoView view) {
        super(view);
    }

    /**
     * No loading indicator is shown or cleared; the view receives only the final data or the error
     * message.
     */
    public void loadDoctorBasic(String doctorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", doctorId);
        model.getDoctorBasicInfo(params).subscribe(new RxObserver<DoctorBasicInfo>() {

            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void next(DoctorBasicInfo doctorBasicInfo) {
                handleInfo(doctorBasicInfo);
            }

            @Override
            public void error(String errorMessage) {
                if (mView != null) {
                    mView.showError(errorMessage);
                }
            }

            public void handleInfo(DoctorBasicInfo doctorDetail) {
                if (mView != null) {
                    mView.showDoctorBasicInfo(doctorDetail);
                }
            }
        });
    }

}
