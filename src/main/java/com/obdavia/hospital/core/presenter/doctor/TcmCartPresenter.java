/*
 * Backs the doctor's Tcm cart screen through a TcmCartView: it loads the whole cart, submits the
 * cart as an order and loads the doctor's hospital details. Each method builds a parameter map,
 * calls one HospitalRepository method and subscribes with an RxObserver that registers its
 * Disposable in mCompositeDisposable. submitCartOrder ignores the response body and clears the
 * view's cart only when the request completes, so a failed submit shows the error without clearing
 * anything.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.MyHospitalInfo;
import com.obdavia.hospital.core.entry.TcmCart;
import com.obdavia.hospital.core.view.common2.TcmCartView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class TcmCartPresenter extends BasePresenter<TcmCartView> {

    private HospitalRepository repository;

    public TcmCartPresenter(TcmCartView mView) {
        super(mView);
        repository = new HospitalRepository();
    }

    /**
     * 加载中药购物车
     *
     * @param doctorId
     */
    public void loadCart(String doctorId) {
        // Requests page 1 with pSize set to Integer.MAX_VALUE (2147483647) so the whole cart
        // arrives in one page, and no later page is ever requested. The list is passed to
        // showCarts as received.
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("page", 1);
        map.put("pSize", Integer.MAX_VALUE);
        repository.getTcmCart(map)
                .subscribe(new RxObserver<List<TcmCart>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<TcmCart> doctors) {
                        onCartsLoaded(doctors);
                    }

                    void onCartsLoaded(final List<TcmCart> doctors) {
                        if (mView != null) {
                            mView.showCarts(doctors);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showError(msg);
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

    /**
     * 中药提交订单
     *
     * @param doctorId
     * @param cartList
     * @param medicineArray
     * @param phone
     * @param address
     */
    public void submitCartOrder(String doctorId, String cartList, String medicineArray, String phone, String address) {
        // cartList and medicineArray are sent as given under cartIds and medicineJsonData, so the
        // caller must already have serialized them into the form the server expects. phone and
        // address are sent as phoneNum and address.
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("cartIds", cartList);
        map.put("medicineJsonData", medicineArray);
        map.put("phoneNum", phone);
        map.put("address", address);
        repository.saveTcmCart(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // The save message is shown when the request is subscribed, before the
                        // server replies.
                        if (mView != null) {
                            mView.showMessage("保存中");
                        }
                    }

                    @Override
                    public void next(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.showLoading();
                            mView.clearCart();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // clearCart is not called on failure, so the view keeps its cart.
                        if (mView != null) {
                            mView.showLoading();
                            mView.showError(msg);
                        }
                    }
                });
    }

    public void loadHospitalInfo(String doctorId) {
        // Only doctorId is sent. The returned MyHospitalInfo is passed to showHospitalInfo, and
        // errors show only the message.
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        repository.getMyHospitalInfo(map)
                .subscribe(new RxObserver<MyHospitalInfo>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(MyHospitalInfo doctors) {
                        onHospitalInfoLoaded(doctors);
                    }

                    void onHospitalInfoLoaded(final MyHospitalInfo doctors) {
                        if (mView != null) {
                            mView.showHospitalInfo(doctors);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showError(msg);
                        }
                    }
                });
    }
}
