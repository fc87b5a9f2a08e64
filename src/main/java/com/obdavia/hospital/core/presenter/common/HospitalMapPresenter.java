/*
 * Fetches hospital locations around a Baidu map coordinate and passes them to a
 * HospitalLocationView. The request asks for the first page with a page size of 100. A loading
 * message is shown on subscribe, and the view then receives either the list or the error text.
 */
package com.obdavia.hospital.core.presenter.common;

import com.baidu.mapapi.model.LatLng;
import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.HospitalLocation;
import com.obdavia.hospital.core.view.common.HospitalLocationView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 描述:加载中心地图
 */
public class HospitalMapPresenter extends BasePresenter<HospitalLocationView> {

    private HospitalRepository api = new HospitalRepository();

    public HospitalMapPresenter(HospitalLocationView view) {
        super(view);
    }

    /**
     * latLng must be non-null because both coordinates are read directly; a null argument throws
     * before any request is made.
     */
    public void loadNearbyHospitals(LatLng latLng) {
        Map<String, Object> params = new HashMap<>();
        params.put("longitude", latLng.longitude);
        params.put("latitude", latLng.latitude);
        // This method only ever asks for page 1 with pSize 100, and no later pages are requested.
        params.put("page", 1);
        params.put("pSize", 100);

        api.getHospitalLocations(params).subscribe(new RxObserver<List<HospitalLocation>>() {
            @Override
            public void next(List<HospitalLocation> list) {
                onHospitalsLoaded(list);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showMessage("加载中...");
                }
            }

            public void onHospitalsLoaded(List<HospitalLocation> list) {
                if (mView != null) {
                    mView.showLocations(list);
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
