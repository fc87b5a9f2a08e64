/*
 * Fetches the invitation for one doctor id and forwards it, or the error message, to the view
 * while mView is non-null. The subscription joins mCompositeDisposable, and neither a progress
 * message nor showLoading is used.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Invitation;
import com.obdavia.hospital.core.view.common2.InvitationView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class InvitationPresenter extends BasePresenter<InvitationView> {

    private HospitalRepository apiService = new HospitalRepository();

    public InvitationPresenter(InvitationView mView) {
        super(mView);
    }

    public void loadInvitation(String doctorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", doctorId);
        apiService.getInvitation(params).subscribe(new RxObserver<Invitation>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Invitation data) {
                handleInvitation(data);
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                }
            }

            // The data is passed unchanged, and the null check means a view that is gone is never
            // called.
            public void handleInvitation(Invitation data) {
                if (mView != null) {
                    mView.showInvitation(data);
                }
            }
        });
    }
}
