/*
 * Submits a hospital's review decision on a referral and reports it to a ReferralOrderAudityView.
 * checkReferral builds the request and shows progress while it is subscribed. On success it hides
 * the progress and calls checkReferralSuccess; on failure it hides the progress and shows the
 * server message. The subscription is tracked in the shared mCompositeDisposable.
 */
package com.obdavia.hospital.core.presenter.hospital_manage;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.view.hospital_manage.ReferralOrderAudityView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class ReferralOrderAudityPresenter extends BasePresenter<ReferralOrderAudityView> {

    private HospitalRepository mService;

    public ReferralOrderAudityPresenter(ReferralOrderAudityView view) {
        super(view);
        mService = new HospitalRepository();
    }

    /**
     * 审核转诊转诊基本信息
     *
     * @param referralId      转诊信息id
     * @param referralState   转诊状态
     * @param referralAddress 转诊时间(只有审核通过的时候才会提交)
     */
    public void checkReferral(String referralId, int referralState, String referralAddress) {
        Map<String, Object> map = new HashMap<>();
        map.put("referralId", referralId);
        map.put("referralState", referralState);
        // Only state 1 carries a time, sending the referralAddress argument as referralTime; every
        // other state sends just referralId and referralState, so state 2, for example, ignores
        // referralAddress entirely.
        if (referralState == 1) {
            map.put("referralTime", referralAddress);
        }
        mService.checkReferral(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showProgress("保存中");
                        }
                    }

                    // The response body is unused; success is reported only from onComplete.
                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.hideProgress();
                            mView.showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.hideProgress();
                            mView.checkReferralSuccess();
                        }
                    }
                });

    }

}
