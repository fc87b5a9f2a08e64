/*
 * Feeds the home screen view with doctor status, app configuration, a sign forecast and function
 * entries shown in rows and in the menu. Each load method sends one repository request and adds
 * its Disposable to mCompositeDisposable. On success it passes the emitted value to a matching
 * view method if mView is not null. Failure handling differs: status and app config forward the
 * error message to the view, while the forecast and both function loads drop errors without
 * telling the view.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.AppConfigUrlResult;
import com.obdavia.hospital.core.entry.FunctionBean;
import com.obdavia.hospital.core.entry.SignForecast;
import com.obdavia.hospital.core.entry.StatusInfo;
import com.obdavia.hospital.core.view.index.HomeFunctionView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class IndexPresenter extends BasePresenter<HomeFunctionView> {

    private HospitalRepository api = new HospitalRepository();

    public IndexPresenter(HomeFunctionView view) {
        super(view);
    }

    public void loadStatus(String doctorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        api.getStatusInfo(map).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Object o) {
                onStatus((StatusInfo) o);
            }

            public void onStatus(StatusInfo status) {
                if (null != mView)
                    mView.showStatus(status);
            }

            @Override
            public void error(String msg) {
                if (null != mView)
                    mView.showError(msg);
            }
        });
    }

    public void loadAppConfig(String doctorOrUserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorOrUserId", doctorOrUserId);
        // The four fixed values of 1 are sent with every config request; only doctorOrUserId
        // varies between calls.
        map.put("platform_type", 1);
        map.put("app_type", 1);
        map.put("app_version", 1);
        map.put("user_type", 1);
        // This observer is typed with AppConfigUrlResult, so next receives the result directly
        // without a cast.
        api.getAppConfigUrl(map).subscribe(new RxObserver<AppConfigUrlResult>() {

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(AppConfigUrlResult appConfigUrlResult) {
                onAppConfig(appConfigUrlResult);
            }

            public void onAppConfig(AppConfigUrlResult result) {
                if (null != mView)
                    mView.showAppConfig(result);
            }

            @Override
            public void error(String msg) {
                if (null != mView)
                    mView.showError(msg);
            }

        });
    }


    public void loadSignForecast(String userOrDoctorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userOrDoctorId", userOrDoctorId);
        api.getSignForecast(map).subscribe(new RxObserver() {

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Object o) {
                onSignForecast((SignForecast) o);
            }

            public void onSignForecast(SignForecast signForecast) {
                if (null != mView)
                    mView.showSignForecast(signForecast);
            }

            // Failures are swallowed here; the view gets no call when the forecast request fails.
            @Override
            public void error(String msg) {
            }
        });
    }

    public void loadFunctions(String code, int row) {
        // Unlike the other loads, the code goes to the repository as a plain argument instead of a
        // parameter map.
        api.getFunctionsByCode(code).subscribe(new RxObserver() {

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Object o) {
                onFunctions((List<FunctionBean>) o);
            }

            public void onFunctions(List<FunctionBean> functions) {
                // row is captured from the enclosing call, so the view learns which row the list
                // belongs to; for example, loadFunctions(code, 2) delivers its list with row 2.
                if (null != mView)
                    mView.showFunctionsInRow(functions, row);
            }

            @Override
            public void error(String msg) {
            }
        });
    }

    public void loadMenuFunctions() {
        Map<String, Object> map = new HashMap<>();
        // Menu functions are requested with a fixed menuType of 3 and userType of 1, and no user
        // id.
        map.put("menuType", 3);
        map.put("userType", 1);
        api.getFunctionsByUser(map).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Object o) {
                // The cast to a List of FunctionBean is unchecked, so elements of another type
                // would pass here and only fail later where the view reads the items.
                onMenuFunctions((List<FunctionBean>) o);
            }

            public void onMenuFunctions(List<FunctionBean> functionBeans) {
                if (null != mView)
                    mView.showFunctions(functionBeans);
            }

            @Override
            public void error(String msg) {
            }
        });
    }
}
