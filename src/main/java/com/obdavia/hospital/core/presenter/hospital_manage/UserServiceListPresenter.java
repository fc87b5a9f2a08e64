/*
 * Pages through a hospital's user services for UserServiceListView, ten per request, with an
 * optional dateTime filter. Page 1 replaces the shown list, and later pages append to it through a
 * separate view call.
 */
package com.obdavia.hospital.core.presenter.hospital_manage;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.UserService;
import com.obdavia.hospital.core.view.hospital_manage.UserServiceListView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 服务信息列表
 */
public class UserServiceListPresenter extends BasePresenter<UserServiceListView> {

    private HospitalRepository api;

    public UserServiceListPresenter(UserServiceListView UserServiceListView) {
        super(UserServiceListView);
        api = new HospitalRepository();

    }


    /**
     * 加载服务信息列表
     */
    public void loadUserServices(String hospitalId, final int page, long dateTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        params.put("page", page);
        // Page size is fixed at 10 here; callers choose only the page number.
        params.put("pSize", 10);
        // dateTime 0 means no filter: the key is left out rather than sent as 0.
        if (dateTime != 0) {
            params.put("dateTime", dateTime);
        }
        api.getUserServices(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);

                // Only a first-page load passes the empty status text; later pages skip it.
                if (page == 1) {
                    mView.showServiceListError("");
                }

            }

            @Override
            public void next(Object object) {
                onServicesLoaded((List<UserService>) object);
            }


            public void onServicesLoaded(List<UserService> data) {
                if (mView != null) {
                    mView.showLoadingState();
                    // Page 2 and up go to showMoreServices. Page 1, and also 0 or negative pages,
                    // go to showServices.
                    if (page > 1) {
                        mView.showMoreServices(data);
                    } else {
                        mView.showServices(data);
                    }
                }
            }

            @Override
            public void error(String rxError) {
                if (mView != null) {
                    // On failure showError comes before showLoadingState, the reverse of the
                    // success path.
                    mView.showError(rxError);
                    mView.showLoadingState();
                }
            }


        });
    }

}
