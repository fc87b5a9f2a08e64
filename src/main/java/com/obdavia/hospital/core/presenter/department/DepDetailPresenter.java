/*
 * Loads one DepDetail through HospitalRepository and forwards it to the attached DepDetailView.
 * loadDepDetail builds a one-entry query map, subscribes an RxObserver and registers the
 * subscription in the inherited mCompositeDisposable. On both success and error it checks that
 * mView is still set, then calls showLoading before passing on the detail or the error text.
 */
package com.obdavia.hospital.core.presenter.department;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.DepDetail;
import com.obdavia.hospital.core.view.department.DepDetailView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class DepDetailPresenter extends BasePresenter<DepDetailView> {

    public DepDetailPresenter(DepDetailView mView) {
        super(mView);
    }

    private HospitalRepository repository = new HospitalRepository();

    public void loadDepDetail(String departmentsId) {
        Map<String, Object> queryMap = new HashMap<>();
        // The argument is sent under the hospitalId key, the only parameter in this query.
        queryMap.put("hospitalId", departmentsId);
        repository.getDepDetail(queryMap).subscribe(new RxObserver<DepDetail>() {
            @Override
            public void next(DepDetail o) {
                showDetail(o);
            }

            @Override
            public void subscribe(Disposable d) {
                // Registering the disposable lets the request be disposed together with the
                // presenter's other subscriptions.
                mCompositeDisposable.add(d);
            }

            public void showDetail(DepDetail depDetail) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showDepDetail(depDetail);
                }
            }

            @Override
            public void error(String s) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showError(s);
                }
            }
        });
    }
}
