/*
 * Loads one user service order and submits an audit result for UserServiceInfoView.
 * loadUserService shows a loading text, then calls showLoadingState before showing the
 * UserServiceInfo or the error. submitAuditResult sends the serviceId with an int checkResult. On
 * completion it hands that same checkResult to onServiceDeleted.
 */
package com.obdavia.hospital.core.presenter.hospital_manage;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.UserServiceInfo;
import com.obdavia.hospital.core.view.hospital_manage.UserServiceInfoView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 服务信息详情页审核
 */
public class UserServiceAuditPresenter extends BasePresenter<UserServiceInfoView> {

    private HospitalRepository api;

    public UserServiceAuditPresenter(UserServiceInfoView UserServiceInfoView) {
        super(UserServiceInfoView);
        api = new HospitalRepository();

    }

    /**
     * 加载服务单详情
     *
     * @param serviceId
     */
    public void loadUserService(String serviceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("serviceId", serviceId);
        api.getUserServiceInfo(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);

                if (mView != null) {
                    // The loading text is passed through showServiceInfoError at subscribe time.
                    mView.showServiceInfoError("加载中");
                }
            }

            @Override
            public void next(Object object) {
                // Cast of the payload to UserServiceInfo. Any other type throws
                // ClassCastException, while null passes through.
                onServiceInfoLoaded((UserServiceInfo) object);
            }

            public void onServiceInfoLoaded(UserServiceInfo data) {
                if (mView != null) {
                    // showLoadingState runs before showServiceInfo, and before showError on
                    // failure.
                    mView.showLoadingState();
                    mView.showServiceInfo(data);
                }
            }

            @Override
            public void error(String rxError) {
                if (mView != null) {
                    mView.showLoadingState();
                    mView.showError(rxError);
                }
            }

        });
    }

    /**
     * 审核操作
     *
     * @param serviceId
     * @param checkResult
     */
    public void submitAuditResult(String serviceId, int checkResult) {
        Map<String, Object> params = new HashMap<>();
        params.put("serviceId", serviceId);
        // checkResult is boxed to Integer and sent as given; no range check is made here, so any
        // int goes out.
        params.put("checkResult", checkResult);
        api.saveUserService(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            // The response body is ignored; completion alone signals success.
            @Override
            public void next(Object object) {
            }

            @Override
            public void error(String rxError) {
                if (mView != null) {
                    mView.showError(rxError);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    // The view receives the submitted checkResult, not a value from the response,
                    // and only after the base onComplete.
                    mView.onServiceDeleted(checkResult);
                }
            }
        });
    }


}
