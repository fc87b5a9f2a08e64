/*
 * Handles one family order identified by orderId: loading its detail, submitting a price with an
 * optional signature image, and rejecting it with a reason. Each call shows a toast once its
 * request is subscribed and routes the result to a FamilyDetailView. Each of the three methods
 * calls hideLoading in both its error and its completion handler. The requests are independent and
 * share only the view and the repository.
 */
package com.obdavia.hospital.core.presenter.doctor;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.FamilyDetail;
import com.obdavia.hospital.core.view.common2.FamilyDetailView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

public class FamilyOrderPresenter extends BasePresenter<FamilyDetailView> {
    private HospitalRepository api = new HospitalRepository();

    public FamilyOrderPresenter( FamilyDetailView mView) {
        super(mView);
    }

    /**
     * Success shows the detail from next, and onComplete then calls hideLoading once more.
     */
    public void loadFamilyDetail(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        api.getFamilyDetail(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(io.reactivex.disposables.Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        if (mView != null) {
                            // The toast appears on subscription, before any response.
                            mView.showToast("加载中");
                        }
                    }

                    @Override
                    public void next(Object o) {
                        // Unchecked cast of the payload to FamilyDetail.
                        showFamilyDetail((FamilyDetail) o);
                    }

                    private void showFamilyDetail(FamilyDetail o) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.showFamilyDetail(o);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // The view must still be attached when a failure arrives, because mView is
                        // used directly here.
                        mView.hideLoading();
                        mView.showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }

    /**
     * price is sent as the string given. doctorSignImage is added only when url is non-empty, so a
     * null or empty url sends just orderId and price.
     */
    public void submitFamilyPrice(String orderId, String price, String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("price", price);
        if (!TextUtils.isEmpty(url)) {
            map.put("doctorSignImage", url);
        }
        api.saveUserAuthentication(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(io.reactivex.disposables.Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        if (mView != null) {
                            mView.showToast("提交中");
                        }
                    }

                    @Override
                    public void next(Object o) {
                        // The cast to FamilyDetail still runs, so a payload of another type fails
                        // here even though the result is not shown.
                        showSubmitted((FamilyDetail) o);
                    }

                    private void showSubmitted(FamilyDetail o) {
                    }

                    @Override
                    public void error(String msg) {
                        // As in the other handlers of this class, the view must still be attached
                        // when an error arrives.
                        mView.hideLoading();
                        mView.showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.hideLoading();
                            // On completion the view gets hideLoading and then showLoading, in
                            // that order; the response body is not used.
                            mView.showLoading();
                        }
                    }
                });
    }

    /**
     * Rejects the order with the given reason. After a successful rejection the view is switched
     * to its empty state with showEmpty.
     */
    public void rejectFamilyOrder(String orderId, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("rejectReason", reason);
        api.removeFamilyMember(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(io.reactivex.disposables.Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        if (mView != null) {
                            mView.showToast("提交中");
                        }
                    }

                    @Override
                    public void next(Object o) {
                        showRejectResult((FamilyDetail) o);
                    }

                    private void showRejectResult(FamilyDetail o) {
                    }

                    @Override
                    public void error(String msg) {
                        // mView is dereferenced directly, so the view must still be attached on
                        // failure.
                        mView.hideLoading();
                        mView.showError(msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.hideLoading();
                            mView.showEmpty();
                        }
                    }
                });

    }
}
