/*
 * Loads one page of a hospital's referral orders for a MyReferralView, asking for ten per page.
 * getMyReferralOrder requests the page, and the typed observer delivers the list to the view
 * without a cast. The view callback is chosen by page number, so the first page and later pages
 * reach different view methods. Errors hide the progress and show the message.
 */
package com.obdavia.hospital.core.presenter.hospital_manage;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.PatientReferral;
import com.obdavia.hospital.core.view.hospitalUnion.MyReferralView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class ReferralOrderPresenter extends BasePresenter<MyReferralView> {
    private HospitalRepository mService;

    public ReferralOrderPresenter(MyReferralView view) {
        super(view);
        mService = new HospitalRepository();
    }

    /**
     * 获取转诊单信息
     *
     * @param  hospitalId  医院id
     * @param  page           页码
     */
    public void getMyReferralOrder(String hospitalId,  int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("hospitalId", hospitalId);
        map.put("page", page);
        map.put("pSize", 10);
        mService.getReferralOrders(map)
                .subscribe(new RxObserver<List<PatientReferral>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // Progress shows only for page 1, so fetching further pages happens
                        // without it.
                        if (page == 1) {
                            mView.showProgress("");
                        }
                    }

                    @Override
                    public void next(List<PatientReferral> referralRecords) {
                        if (mView != null) {
                            mView.hideProgress();
                            // Any page below 2 goes to getMyReferralSuccess and pages 2 and up go
                            // to loadMyReferralSuccess; e.g. page 3 calls loadMyReferralSuccess
                            // with that page's records.
                            if (page > 1) {
                                mView.loadMyReferralSuccess(referralRecords);
                            } else {
                                mView.getMyReferralSuccess(referralRecords);
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.hideProgress();
                            mView.showError(msg);
                        }
                    }
                });
    }
}
