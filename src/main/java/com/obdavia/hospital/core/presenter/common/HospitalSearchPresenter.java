/*
 * Searches hospitals by keyword and shows the matching list or the error message on a
 * HospitalListView. Each call makes one request and adds its Disposable to mCompositeDisposable.
 * No loading message is shown.
 */
package com.obdavia.hospital.core.presenter.common;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Hospital;
import com.obdavia.hospital.core.view.common.HospitalListView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 描述:搜索中心
 */
public class HospitalSearchPresenter extends BasePresenter<HospitalListView> {

    private HospitalRepository api = new HospitalRepository();

    public HospitalSearchPresenter(HospitalListView view) {
        super(view);
    }

    public void searchHospitals(String keyword) {
        Map<String, Object> params = new HashMap<>();
        // The keyword is sent under the key "info" exactly as given, with no trimming or empty
        // check, so an empty keyword still goes out.
        params.put("info", keyword);

        api.getHospitals(params).subscribe(new RxObserver<List<Hospital>>() {
            @Override
            public void next(List<Hospital> list) {
                onHospitalsSearched(list);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            public void onHospitalsSearched(List<Hospital> hospitals) {
                // The list is forwarded as received; what happens with an empty or null list is up
                // to the view.
                if (mView != null) {
                    mView.showHospitals(hospitals);
                }
            }


            @Override
            public void error(String errorMessage) {
                if (mView != null) {
                    mView.showError(errorMessage);
                }
            }
        });
    }
}
