/*
 * Requests the hospital unions for a hospital id and shows them on a HospitalUnionView.
 * getHospitalUnions subscribes to the repository with only hospitalId in the map. The observer
 * starts the request by calling showUnionError with a fixed in-progress text. It ends it with
 * showLoadingState, whether a list or an error arrives.
 */
package com.obdavia.hospital.core.presenter.hospitalUnion;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.HospitalUnion;
import com.obdavia.hospital.core.view.hospitalUnion.HospitalUnionView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 医院联合体
 */

public class HospitalUnionListPresenter extends BasePresenter<HospitalUnionView> {
    private HospitalRepository service = new HospitalRepository();

    public HospitalUnionListPresenter(HospitalUnionView view) {
        super(view);
    }

    public void getHospitalUnions(String hospitalId){
        Map<String , Object> map = new HashMap<>();
        map.put("hospitalId" , hospitalId);
        service.getHospitalUnions(map).subscribe(new RxObserver<List<HospitalUnion>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // Unlike the paged presenters, the in-progress text is shown on every call, not
                // only for a first page.
                if (mView != null) {
                   mView.showUnionError("加载中");
                }
            }

            @Override
            public void next(List<HospitalUnion> hospitalUnions) {
                showHospitalUnions(hospitalUnions);
            }

            public void showHospitalUnions(List<HospitalUnion> hospitalUnions) {
                if (mView != null) {
                    // showLoadingState is called before the list is passed, and the error path
                    // makes the same call first, so the view gets it however the request ends.
                    mView.showLoadingState();
                    mView.showUnions(hospitalUnions);
                }
            }

            @Override
            public void error(String e) {
                if (mView != null) {
                    mView.showLoadingState();
                    mView.showError(e);
                }
            }
        });
    }
}
