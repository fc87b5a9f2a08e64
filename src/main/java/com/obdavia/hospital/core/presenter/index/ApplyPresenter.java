/*
 * Submits an application for a hospital to the backend and reports progress to a SimpleStateView.
 * saveApply packs the form fields into a parameter map and calls
 * HospitalRepository.getHospitalApplyStatus. It relays the stream's subscribe, error and complete
 * events to the view, and ignores the value the request returns.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.view.index.SimpleStateView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class ApplyPresenter extends BasePresenter<SimpleStateView> {

    /**
     * Repository that serves the request; it is public and non-final, so other code can read or
     * reassign it.
     */
    public HospitalRepository api = new HospitalRepository();

    public ApplyPresenter(SimpleStateView view) {
        super(view);
    }

    public void saveApply(String area, String hospital, String doctor,
                          String phone, String doctorId) {
        // Server keys differ from the parameter names: hospital goes under name, doctor under
        // contactPerson, phone under tel and doctorId under applyId. applyType is fixed at 1.
        Map<String, Object> params = new HashMap<>();
        params.put("area", area);
        params.put("name", hospital);
        params.put("contactPerson", doctor);
        params.put("tel", phone);
        params.put("applyId", doctorId);
        params.put("applyType", 1);
        api.getHospitalApplyStatus(params)
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable d) {
                        // Adding the Disposable to the presenter's CompositeDisposable means
                        // disposing that container cancels this request; the view then gets the
                        // saving text before any result arrives.
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showStateError("保存中");
                        }
                    }

                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showError(msg);
                        }
                    }

                    // Success is signalled only here, not in next. The view's loading state is
                    // hidden and then shown again, in that order.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.hideLoadingState();
                            mView.showLoadingState();
                        }
                    }
                });
    }
}
