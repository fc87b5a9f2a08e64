/*
 * Loads and saves a hospital's map position through HospitalRepository. loadLocation fetches a
 * HospitalLocationInfo and hands it to showLocation. saveLocation sends a name, coordinates and
 * editId, then reports the outcome. Both register their Disposable in mCompositeDisposable and
 * report only through mView.
 */
package com.obdavia.hospital.core.presenter.hospital_manage;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.HospitalLocationInfo;
import com.obdavia.hospital.core.view.hospital_manage.HospitalLocationView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 医院定位信息
 */
public class HospitalLocationPresenter extends BasePresenter<HospitalLocationView> {

    private HospitalRepository api;

    public HospitalLocationPresenter(HospitalLocationView HospitalLocationView) {
        super(HospitalLocationView);
        api = new HospitalRepository();

    }


    /**
     * 加载医院定位信息
     */
    public void loadLocation(String hospitalId) {
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);

        api.getHospitalLocationInfo(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void next(Object object) {
                // Cast of the payload to HospitalLocationInfo. Any other type throws
                // ClassCastException, while null passes through to showLocation.
                onLocationLoaded((HospitalLocationInfo) object);
            }

            public void onLocationLoaded(HospitalLocationInfo data) {
                if (mView != null) {
                    mView.showLocation(data);
                }
            }

            @Override
            public void error(String rxError) {
                // Only the message is shown, because nothing was displayed at subscribe time.
                if (mView != null) {
                    mView.showError(rxError);
                }
            }


        });
    }


    /**
     * 保存定位信息
     *
     * @param hospitalId
     * @param locationName
     * @param longitude
     * @param latitude
     * @param editId
     */
    public void saveLocation(String hospitalId, String locationName, double longitude, double latitude, String editId) {
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        // TextUtils.isEmpty is true for null and for length zero, so both become "" and this key
        // never holds null.
        params.put("locationName", TextUtils.isEmpty(locationName) ? "" : locationName);
        // Coordinates are autoboxed to Double with no range check, so 0.0 or out-of-range values
        // are sent as given.
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        // editId is stored as given, null included.
        params.put("editId", editId);


        // The save goes through getHospitalLocationDetail with the full map.
        api.getHospitalLocationDetail(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
                if (mView != null) {
                    // The in-progress text is passed through showLocationError.
                    mView.showLocationError("上传中");
                }
            }

            @Override
            public void next(Object object) {
            }

            @Override
            public void error(String rxError) {
                if (mView != null) {
                    // On failure hideLoadingState runs before showError.
                    mView.hideLoadingState();
                    mView.showError(rxError);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    // On completion hideLoadingState and then showLoadingState are called, in that
                    // order; there is no separate saved callback.
                    mView.hideLoadingState();
                    mView.showLoadingState();
                }
            }
        });
    }


}
