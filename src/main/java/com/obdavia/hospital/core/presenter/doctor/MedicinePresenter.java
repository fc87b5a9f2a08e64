/*
 * Searches medicines by name in pages of 10 and adds a single medicine with its count to a
 * doctor's cart, reporting both through a TcmView. Search results follow the same
 * replace-or-append paging as the other list presenters: page 1 replaces what is shown and later
 * pages append. Adding to the cart waits for completion and then passes back the same Tcm object
 * the caller supplied, not anything read from the response.
 */
package com.obdavia.hospital.core.presenter.doctor;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Tcm;
import com.obdavia.hospital.core.view.common2.TcmView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicinePresenter extends BasePresenter<TcmView> {
    private HospitalRepository api = new HospitalRepository();

    public MedicinePresenter( TcmView mView) {
        super(mView);
    }

    /**
     * name is sent exactly as given, including null or empty. page is final so the observer can
     * read it.
     */
    public void searchMedicines(String name, final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("medicineName", name);
        map.put("page", page);
        map.put("pSize", 10);
        api.getTcmByUser(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(io.reactivex.disposables.Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(Object o) {
                        // Unchecked cast of the payload to List<Tcm>.
                        showMedicines((List<Tcm>) o);
                    }

                    private void showMedicines(List<Tcm> o) {
                        if (mView != null) {
                            // page 1 or lower replaces the list after showLoading; for example,
                            // page 4 appends its batch of up to 10 to the rows already shown.
                            if (page > 1) {
                                mView.appendTcms(o);
                            } else {
                                mView.showLoading();
                                mView.showTcms(o);
                            }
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
     * medicineId, doctorId and count are read from tcm, which must be non-null. The response
     * payload is discarded.
     */
    public void addToCart(final Tcm tcm, String doctorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("medicineId", tcm.medicineId);
        map.put("doctorId", doctorId);
        map.put("count", tcm.count);
        api.getTcmDetailByUser(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(io.reactivex.disposables.Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            // The view receives the caller's own tcm object, so its count is the
                            // value that was sent, not one confirmed by the server.
                            mView.showTcm(tcm);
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
