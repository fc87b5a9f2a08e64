/*
 * Fetches the FamousClinic list for a department id through HospitalRepository and hands it to
 * FamousClinicView. When the subscription starts, its disposable joins mCompositeDisposable and
 * the view shows 加载中. On success or error it calls showLoading before delivering the list or the
 * error text, and every view call is skipped once mView is null.
 */
package com.obdavia.hospital.core.presenter.department;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.FamousClinic;
import com.obdavia.hospital.core.view.department.FamousClinicView;
import com.melvarex.base.net.RxObserver;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class FamousClinicPresenter extends BasePresenter<FamousClinicView> {

    public FamousClinicPresenter(FamousClinicView mView) {
        super(mView);
    }

    private HospitalRepository repository = new HospitalRepository();

    public void loadClinics(String departmentsId) {
        // The id goes straight to the repository; no query map is built here.
        repository.getFamousClinics(departmentsId).subscribe(new RxObserver<List<FamousClinic>>() {
            @Override
            public void next(List<FamousClinic> o) {
                showClinics(o);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) mView.showMessage("加载中");
            }

            public void showClinics(List<FamousClinic> famousClinics) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showFamousClinics(famousClinics);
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
