/*
 * Binds an invite code to a doctor and asks a RefreshView to refresh once the server call
 * finishes. The response value is ignored, so success is signalled only through onComplete.
 * Failures reach the view as an error message.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.view.common2.RefreshView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class InviteBindPresenter extends BasePresenter<RefreshView> {

    private HospitalRepository repository;

    public InviteBindPresenter(RefreshView mView) {
        super(mView);
        repository = new HospitalRepository();
    }


    /**
     * All three values are put into the request even when null, since HashMap accepts null values.
     * refresh is called from onComplete, not from the error path.
     */
    public void bindInviteCode(String doctorId, String inviteCode, String recordKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("inviteCode", inviteCode);
        map.put("recordKey", recordKey);
        repository.acceptInvite(map).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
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

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.refresh();
                }
            }
        });
    }
}
