/*
 * Drives a Tcm cart screen for a doctor through three independent requests to HospitalRepository:
 * loading the cart list, submitting the cart as an order, and loading the doctor's hospital info.
 * Each method builds a string-keyed parameter map, subscribes an anonymous RxObserver, registers
 * its disposable with the inherited mCompositeDisposable and forwards results or error text to the
 * TcmCartView held in mView. The methods share only the view and the repository, so they can be
 * called in any order. Every view call in this class sits behind a null check on mView.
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

public class CartPresenter extends BasePresenter<TcmCartView> {
    /**
     * One repository per presenter, created with the instance; all three requests are issued
     * through it.
     */
    private HospitalRepository api = new HospitalRepository();

    public CartPresenter( TcmCartView mView) {
        super(mView);
    }

    /**
     * Asks for the whole cart in one page: page is fixed at 1 and pSize at Integer.MAX_VALUE
     * (2147483647). There is no append path here, unlike the list presenters that use pSize 10.
     */
    public void loadCart(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", id);
        map.put("page", 1);
        map.put("pSize", Integer.MAX_VALUE);
        api.getTcmCartByUser(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(io.reactivex.disposables.Disposable disposable) {
                        // Registering the disposable lets the base presenter's composite track
                        // this in-flight request.
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(Object o) {
                        // The payload arrives untyped and is cast unchecked to List<TcmCart>; any
                        // other payload type fails here with ClassCastException.
                        showCart((List<TcmCart>) o);
                    }

                    private void showCart(List<TcmCart> o) {
                        if (mView != null) {
                            mView.showCarts(o);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showError(msg);
                            // The error path ends with showLoading, the same call the success path
                            // makes in onComplete.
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
     * cartStr and detailStr go through as already-encoded strings under cartIds and
     * medicineJsonData, and the hospital argument is sent as the address field. Nothing is read
     * from the response; the outcome is signalled only through onComplete or error.
     */
    public void submitOrder(String doctorID, String cartStr, String detailStr, String phoneNum, String hospital) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorID);
        map.put("cartIds", cartStr);
        map.put("medicineJsonData", detailStr);
        map.put("phoneNum", phoneNum);
        map.put("address", hospital);
        api.saveTcmCartByUser(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(io.reactivex.disposables.Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                        if (mView != null) {
                            // The progress message appears as soon as the request is subscribed,
                            // before any response.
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
                            // The local cart is cleared only on completion; error does not call
                            // clearCart, so the items stay in place when the submit fails.
                            mView.clearCart();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showLoading();
                            mView.showError(msg);
                        }
                    }
                });
    }

    /**
     * There is no onComplete override here, so this request changes the view only through
     * showHospitalInfo or showError.
     */
    public void loadHospitalInfo(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", id);
        api.getMyHospitalInfoByUser(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(io.reactivex.disposables.Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(Object o) {
                        // Unchecked cast of the payload to MyHospitalInfo.
                        showHospitalInfo((MyHospitalInfo) o);
                    }

                    private void showHospitalInfo(MyHospitalInfo o) {
                        if (mView != null) {
                            mView.showHospitalInfo(o);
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
