/*
 * Loads the FamousDep list for a department id and shows it in FamousDepView. Subscribing adds the
 * disposable to the inherited mCompositeDisposable and posts 加载中 to the view. Both outcomes first
 * call showLoading and then show either the departments or the error text, and nothing reaches the
 * view if mView has been cleared.
 */
package com.obdavia.hospital.core.presenter.department;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.FamousDep;
import com.obdavia.hospital.core.view.department.FamousDepView;
import com.melvarex.base.net.RxObserver;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class FamousDepPresenter extends BasePresenter<FamousDepView> {

    public FamousDepPresenter(FamousDepView mView) {
        super(mView);
    }

    private HospitalRepository repository = new HospitalRepository();

    /**
     * 加载数据
     *
     * @param departmentsId
     */
    public void loadDeps(String departmentsId) {
        // The department id is passed directly, with no query map and no paging.
        repository.getFamousDeps(departmentsId).subscribe(new RxObserver<List<FamousDep>>() {
            @Override
            public void next(List<FamousDep> o) {
                showDeps(o);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) mView.showMessage("加载中");
            }

            public void showDeps(List<FamousDep> famousDeps) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showFamousDeps(famousDeps);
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
