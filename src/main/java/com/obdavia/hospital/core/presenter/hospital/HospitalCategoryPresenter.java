/*
 * Loads hospital categories for a user and passes them to HospitalCategoryView. The query's
 * hospitalId comes from the view, and the subscription joins mCompositeDisposable. Unlike the
 * department presenters, this one shows no loading message and never calls showLoading.
 */
package com.obdavia.hospital.core.presenter.hospital;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.HospitalCategory;
import com.obdavia.hospital.core.view.hospital.HospitalCategoryView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class HospitalCategoryPresenter extends BasePresenter<HospitalCategoryView> {

    public HospitalCategoryPresenter(HospitalCategoryView mView) {
        super(mView);
    }

    private HospitalRepository repository = new HospitalRepository();

    /**
     * 查询医院分类
     */
    public void loadCategories(String userId) {
        Map<String, Object> queryMap = new HashMap<>();
        // Read from the view before the request starts, so the view must be attached when
        // loadCategories is called.
        queryMap.put("hospitalId", mView.getCategoryId());
        repository.getHospitalCategories(userId, queryMap).subscribe(new RxObserver<List<HospitalCategory>>() {
            @Override
            public void next(List<HospitalCategory> o) {
                showCategories(o);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            public void showCategories(List<HospitalCategory> categories) {
                if (mView != null) mView.showCategories(categories);
            }

            @Override
            public void error(String s) {
                // Null or empty error text is dropped, so the view only ever receives non-empty
                // messages.
                if (mView != null && s != null && !s.equals(""))
                    mView.showError(s);
            }
        });
    }
}
