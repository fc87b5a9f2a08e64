/*
 * Loads the function menu entries for a user or doctor within a hospital and hands them to a
 * FunctionView. Each call sends one request with queryType fixed to 1. A loading message is shown
 * when the subscription starts. On either a result or an error, the view's showLoading is called
 * before the list or the error text is passed on.
 */
package com.obdavia.hospital.core.presenter.common;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.FunctionBean;
import com.obdavia.hospital.core.view.common.FunctionView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 描述:功能菜单
 */

public class FunctionMenuPresenter extends BasePresenter<FunctionView> {

    private HospitalRepository api = new HospitalRepository();

    public FunctionMenuPresenter(FunctionView view) {
        super(view);
    }

    public void loadFunctionMenus(String userOrDoctorId, String hospitalId, String menuParentId, boolean isMainMenu, String showType) {
        Map<String, Object> params = new HashMap<>();
        params.put("userOrDoctorId", userOrDoctorId);
        params.put("hospitalId", hospitalId);
        params.put("menuParentId", menuParentId);
        params.put("queryType", 1);
        params.put("isMainMenu", isMainMenu);
        // A null or empty showType is sent as "0", so the request always carries a value for this
        // key.
        params.put("showType", TextUtils.isEmpty(showType) ? "0" : showType);

        api.getFunctions(params).subscribe(new RxObserver<List<FunctionBean>>() {
            @Override
            public void next(List<FunctionBean> list) {
                onFunctionMenusLoaded(list);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // The message is shown at subscription time, before any response arrives.
                if (mView != null) {
                    mView.showMessage("加载中");
                }
            }

            public void onFunctionMenusLoaded(List<FunctionBean> list) {
                if (mView != null) {
                    // showLoading comes first in both the success and error paths, so the view
                    // gets it before the outcome is displayed.
                    mView.showLoading();
                    mView.showFunctions(list);
                }
            }


            @Override
            public void error(String errorMessage) {
                if (mView != null) {
                    mView.showLoading();
                    mView.showError(errorMessage);
                }
            }
        });
    }
}
