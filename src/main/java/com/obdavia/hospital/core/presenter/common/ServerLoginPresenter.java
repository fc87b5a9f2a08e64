/*
 * Fetches the server connection details for a doctor and passes them to a ServerLoginView. A
 * loading message appears when the subscription starts. showLoading is then called, followed by
 * either showServerLoginInfo with the result or showError with the message.
 */
package com.obdavia.hospital.core.presenter.common;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.ServerLoginInfo;
import com.obdavia.hospital.core.view.common.ServerLoginView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 描述:连接服务器
 */
public class ServerLoginPresenter extends BasePresenter<ServerLoginView> {

    private HospitalRepository api = new HospitalRepository();

    public ServerLoginPresenter(ServerLoginView view) {
        super(view);
    }

    public void loadServerLoginInfo(String doctorId) {
        Map<String, Object> params = new HashMap<>();
        // doctorId is the only parameter and is put into the map as given, without checks.
        params.put("doctorId", doctorId);

        api.getServerLogin(params)
                .subscribe(new RxObserver<ServerLoginInfo>() {
                    @Override
                    public void next(ServerLoginInfo serverLoginInfo) {
                        onServerLoginInfoLoaded(serverLoginInfo);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        // The Disposable is added before the view is touched, so the request is
                        // tracked even when no view is attached.
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showMessage("加载中");
                        }
                    }

                    public void onServerLoginInfoLoaded(ServerLoginInfo serverLoginInfo) {
                        if (mView != null) {
                            // Success and error both call showLoading first, so the view goes
                            // through the same step on either outcome.
                            mView.showLoading();
                            mView.showServerLoginInfo(serverLoginInfo);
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
