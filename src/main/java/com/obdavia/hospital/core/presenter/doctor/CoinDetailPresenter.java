/*
 * Loads pages of coin transaction records for a user or doctor, optionally filtered by consume
 * type, and hands them to a DxCoinDetailView. The first page replaces what is shown and later
 * pages are appended, so callers drive paging by passing increasing page numbers.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.DxCoinDetail;
import com.obdavia.hospital.core.view.common2.DxCoinDetailView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoinDetailPresenter extends BasePresenter<DxCoinDetailView> {
    private HospitalRepository api = new HospitalRepository();

    public CoinDetailPresenter( DxCoinDetailView mView) {
        super(mView);
    }

    /**
     * page is final so the anonymous observer can read it when the response arrives.
     */
    public void loadCoinDetails(String id, int type, final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("userOrDoctorId", id);
        // type 0 means no filter, and consumeType is then sent as an empty string rather than left
        // out. Any other value, for example 2, is sent as the integer 2.
        if (type == 0) {
            map.put("consumeType", "");
        } else {
            map.put("consumeType", type);
        }
        map.put("page", page);
        // Ten records per page, matching the other paged list presenters.
        map.put("pSize", 10);
        api.getDxCoinDetails(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(io.reactivex.disposables.Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(Object o) {
                        showCoinDetails((List<DxCoinDetail>) o);
                    }

                    private void showCoinDetails(List<DxCoinDetail> o) {
                        if (mView != null) {
                            // page 1 or lower replaces the list and calls showLoading first; page
                            // 2 and up only append. For example, loadCoinDetails(id, 0, 3) appends
                            // its batch of up to 10 after the records already shown.
                            if (page > 1) {
                                mView.appendDxCoinDetails(o);
                            } else {
                                mView.showLoading();
                                mView.showDxCoinDetails(o);
                            }
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showError(msg);
                            // The error path ends with showLoading, the same call onComplete makes
                            // on success.
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }
                });
    }
}
