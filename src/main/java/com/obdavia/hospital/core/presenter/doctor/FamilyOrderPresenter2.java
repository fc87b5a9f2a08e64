/*
 * Drives a family contract order screen through a FamilyDetailView: it loads the order detail,
 * submits a price with an optional signature image, rejects the order with a reason, and finishes
 * the order. Each method builds a map keyed by orderId, subscribes to a repository call, and adds
 * the Disposable to the inherited composite. The detail load acts in next, while the three submit
 * methods act only in onComplete and report failures through showError. The result and error
 * callbacks each call hideLoading before their other view update.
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

import io.reactivex.disposables.Disposable;

/**
 * 家庭签约订单Presenter
 */
public class FamilyOrderPresenter2 extends BasePresenter<FamilyDetailView> {

    private HospitalRepository repository = new HospitalRepository();

    public FamilyOrderPresenter2(FamilyDetailView familyDetailView) {
        super(familyDetailView);
    }

    /**
     * 获取家庭订单详情
     */
    public void loadFamilyDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", id);
        repository.getFamilyDetailById(map).subscribe(new RxObserver<FamilyDetail>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    // The start is marked with a toast, not with a waiting state.
                    mView.showToast("加载中");
                }
            }

            @Override
            public void next(FamilyDetail familyDetail) {
                handleDetail(familyDetail);
            }

            public void handleDetail(FamilyDetail detail) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.showFamilyDetail(detail);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void error(String err) {
                // This path has no null check, so mView must be attached when an error arrives;
                // the same holds for the error paths of the other methods here.
                mView.hideLoading();
                mView.showError(err);
            }
        });
    }

    /**
     * 提交订单价格
     *
     * @param id     订单Id
     * @param price  价格
     * @param remark 医生签名图片，为空时不提交
     */
    public void submitOrderPrice(String id, String price, String remark) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", id);
        map.put("price", price);
        // TextUtils.isEmpty is true for both null and a zero-length string, so in either case the
        // doctorSignImage key is left out of the request instead of being sent empty.
        if (!TextUtils.isEmpty(remark)) {
            map.put("doctorSignImage", remark);
        }
        // The returned FamilyDetail is ignored. showLoading fires from onComplete only, never
        // after an error.
        repository.getDoctorSchedule(map).subscribe(new RxObserver<FamilyDetail>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showToast("提交中");
                }
            }

            @Override
            public void next(FamilyDetail detail) {
                handleDetail(detail);
            }

            public void handleDetail(FamilyDetail detail) {
            }

            @Override
            public void error(String err) {
                mView.hideLoading();
                mView.showError(err);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    // On success the view gets hideLoading and then showLoading. A failure calls
                    // showError instead, so the view can tell the outcomes apart by which of these
                    // calls arrives.
                    mView.hideLoading();
                    mView.showLoading();
                }
            }
        });
    }

    /**
     * 拒绝家庭签约订单
     *
     * @param orderId      订单ID
     * @param rejectReason 拒绝理由
     */
    public void rejectOrder(String orderId, String rejectReason) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // rejectReason is put into the map as given, without the emptiness check used for the
        // signature, so a null reason is stored as a null value.
        map.put("rejectReason", rejectReason);
        // The response body is typed as Object and discarded. The rejection counts as done only
        // when the stream completes, and then showEmpty is called.
        repository.getDoctorScheduleDetail(map).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showToast("提交中");
                }
            }

            @Override
            public void next(Object result) {
            }

            @Override
            public void error(String err) {
                mView.hideLoading();
                mView.showError(err);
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

    /**
     * 结束家庭签约
     */
    public void finishOrder(String orderId) {
        Map<String, Object> map = new HashMap<>();
        // Only the order id is sent.
        map.put("orderId", orderId);
        // As with rejectOrder, the body is discarded and finishView is called only on
        // completion without error.
        repository.getFamilyMemberInfo(map).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showToast("提交中");
                }
            }

            @Override
            public void next(Object result) {
            }

            @Override
            public void error(String err) {
                mView.hideLoading();
                mView.showError(err);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.hideLoading();
                    mView.finishView();
                }
            }
        });
    }
}
