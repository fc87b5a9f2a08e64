/*
 * Loads the list of areas, loads a hospital's basic information and saves edits to it, presenting
 * each outcome on a HospitalBasicInfoView. The three public methods are independent of one
 * another. Each builds its request, subscribes to the matching HospitalRepository call, registers
 * the subscription in the shared mCompositeDisposable, and forwards results or error messages to
 * the view. The area load shows no progress text, while the basic-info load and the save both show
 * one on subscribe.
 */
package com.obdavia.hospital.core.presenter.hospital_manage;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Area;
import com.obdavia.hospital.core.entry.HospitalBasicInfo;
import com.obdavia.hospital.core.view.hospital_manage.HospitalBasicInfoView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class HospitalInfoPresenter extends BasePresenter<HospitalBasicInfoView> {
    private HospitalRepository service;

    public HospitalInfoPresenter(HospitalBasicInfoView view) {
        super(view);
        service = new HospitalRepository();
    }

    public void loadAreas()
    {
        // getAreas takes no parameters; the emitted object is cast to List<Area> and passed to
        // showAreas without filtering, so an empty list reaches the view as it is.
        service.getAreas()
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object o) {
                        onAreasLoaded((List<Area>) o);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    public void onAreasLoaded(List<Area> areas)
                    {
                        if(mView != null)
                        {
                            mView.showAreas(areas);
                        }
                    }
                    @Override
                    public void error(String msg) {
                        if(mView != null)
                        {
                            mView.showError(msg);
                        }
                    }
                });
    }

    /**
     * 加载基本信息
     */
    public void loadBasicInfo(String hospitalId) {
        Map<String, Object> map = new HashMap<>();
        map.put("hospitalId", hospitalId);
        service.getHospitalBasicInfo(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object o) {
                        onBasicInfoLoaded((HospitalBasicInfo) o);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showBasicInfoError("加载中");
                        }
                    }

                    public void onBasicInfoLoaded(HospitalBasicInfo hosInfo) {
                        if (mView != null) {
                            // showLoadingState runs before showBasicInfo on success and before
                            // showError on failure, so both outcomes pass through the same view
                            // transition.
                            mView.showLoadingState();
                            mView.showBasicInfo(hosInfo);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showError(msg);
                        }
                    }
                });
    }

    /**
     * 保存基本信息
     **/
    public void saveBasicInfo(String hospitalId, final HospitalBasicInfo info) {
        // Only hospitalId is always sent; every other field goes into the map only when it is
        // non-empty, since TextUtils.isEmpty is true for both null and "".
        Map<String, Object> map = new HashMap<>();
        map.put("hospitalId", hospitalId);
        // For example, an info with name "A" and fax "" sends hospitalId and name only, so a field
        // cleared to empty is omitted rather than sent blank.
        if (!TextUtils.isEmpty(info.name)) {
            map.put("name", info.name);
        }
        if (!TextUtils.isEmpty(info.type)) {
            map.put("type", info.type);
        }
        if (!TextUtils.isEmpty(info.grade)) {
            map.put("grade", info.grade);
        }
        if (!TextUtils.isEmpty(info.phone)) {
            map.put("phone", info.phone);
        }
        if (!TextUtils.isEmpty(info.fax)) {
            map.put("fax", info.fax);
        }
        if (!TextUtils.isEmpty(info.email)) {
            map.put("email", info.email);
        }
        if (!TextUtils.isEmpty(info.master)) {
            map.put("master", info.master);
        }
        if (!TextUtils.isEmpty(info.area_id)) {
            map.put("area_id", info.area_id);
        }
        if (!TextUtils.isEmpty(info.address)) {
            map.put("address", info.address);
        }
        // The save response body is ignored; success is reported through onComplete, which calls
        // hideLoadingState.
        service.saveHospitalBasicInfo(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showBasicInfoError("加载中");
                        }
                    }

                    @Override
                    public void next(Object o) {
                       
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showLoadingState();
                            mView.showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.hideLoadingState();
                    }
                });
    }
}
