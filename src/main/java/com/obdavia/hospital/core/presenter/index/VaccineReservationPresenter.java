/*
 * Saves a vaccine reservation for an order and reports progress to an ActionResultView.
 * saveVaccineReservation copies fields from the VaccineOrder into a map and calls
 * HospitalRepository.getDrugDetail. It shows a saving text on subscribe and clears the loading
 * state on error or completion.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.VaccineOrder;
import com.obdavia.hospital.core.view.index.ActionResultView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class VaccineReservationPresenter extends BasePresenter<ActionResultView> {

    private HospitalRepository api = new HospitalRepository();

    public VaccineReservationPresenter(ActionResultView view) {
        super(view);
    }

    /**
     * order must be non-null, since its fields are read directly. reservationId is sent under
     * doctorId, and the order's vaccination_date under real_vaccination_date.
     */
    public void saveVaccineReservation(String reservationId, VaccineOrder order) {
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", reservationId);
        params.put("reservation_id", order.reservation_id);
        params.put("baby_id", order.baby_id);
        params.put("vaccine_id", order.vaccine_id);
        params.put("real_vaccination_date", order.vaccination_date);
        params.put("reservation_state", order.reservation_state);
        api.getDrugDetail(params)
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showActionError("保存中");
                        }
                    }

                    // The response is ignored; only onComplete marks success.
                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.hideLoadingState();
                            mView.showError(msg);
                        }
                    }

                    // hideLoadingState runs and then showLoadingState. The error path only hides
                    // the loading state before showing the message.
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
