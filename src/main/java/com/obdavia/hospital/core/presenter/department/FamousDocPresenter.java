/*
 * Requests the FamousDoc list for a department id through HospitalRepository and passes it to
 * FamousDocView. The subscription is tracked in mCompositeDisposable and triggers a 加载中 message.
 * Success and failure each call showLoading before handing over the doctors or the error text,
 * always behind an mView null check.
 */
package com.obdavia.hospital.core.presenter.department;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.FamousDoc;
import com.obdavia.hospital.core.view.department.FamousDocView;
import com.melvarex.base.net.RxObserver;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class FamousDocPresenter extends BasePresenter<FamousDocView> {

    public FamousDocPresenter(FamousDocView mView) {
        super(mView);
    }

    private HospitalRepository repository = new HospitalRepository();

    public void loadDocs(String departmentsId) {
        // Only the department id is sent; the whole list arrives in one response.
        repository.getFamousDoctors(departmentsId).subscribe(new RxObserver<List<FamousDoc>>() {
            @Override
            public void next(List<FamousDoc> o) {
                showDocs(o);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) mView.showMessage("加载中");
            }

            public void showDocs(List<FamousDoc> doctors) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showFamousDocs(doctors);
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
