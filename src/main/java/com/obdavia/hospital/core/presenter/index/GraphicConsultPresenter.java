/*
 * Uploads a doctor's text-consultation settings and, when the settings mark that service as off,
 * follows with a second request that switches it off. uploadGraphicInfo builds the map from the
 * LoginInfo, and its completion callback decides whether to chain into closeGraphicService, so the
 * two requests run one after the other. Both register with the presenter's composite disposable
 * and report errors through showError followed by hideLoadingState.
 */
package com.obdavia.hospital.core.presenter.index;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.view.index.ReminderStateView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class GraphicConsultPresenter extends BasePresenter<ReminderStateView> {

    private HospitalRepository api;

    public GraphicConsultPresenter(ReminderStateView view) {
        super(view);
        api = new HospitalRepository();
    }

    public void uploadGraphicInfo(final LoginInfo loginInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", loginInfo.doctorId);
        // Price, length and number are sent only when non-empty, so a blank field is left out of
        // the request rather than sent as an empty string.
        if (!TextUtils.isEmpty(loginInfo.graphicPrice)) {
            map.put("graphicPrice", loginInfo.graphicPrice);
        }
        if (!TextUtils.isEmpty(loginInfo.graphicLength)) {
            map.put("graphicLength", loginInfo.graphicLength);
        }
        if (!TextUtils.isEmpty(loginInfo.graphicNumber)) {
            map.put("graphicNumber", loginInfo.graphicNumber);
        }
        api.changePassword(map).subscribe(new RxObserver() {

            @Override
            public void next(Object data) {

            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showReminderError("上传中");
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                    mView.hideLoadingState();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    // The second request starts only after the first completes. For example,
                    // graphic "0" calls closeGraphicService, while any other value, including
                    // null, only toggles the loading state.
                    if ("0".equals(loginInfo.graphic)) {
                        closeGraphicService(loginInfo);
                    } else {
                        mView.showLoadingState();
                        mView.hideLoadingState();
                    }
                }
            }
        });
    }

    public void closeGraphicService(LoginInfo loginInfo) {
        Map<String, Object> onlineMap = new HashMap<>();
        onlineMap.put("doctorId", loginInfo.doctorId);
        // The switch-off request always sends graphic as the integer 0, whatever the LoginInfo's
        // own graphic field holds.
        onlineMap.put("graphic", 0);
        api.getOnlineDoctors(onlineMap).subscribe(new RxObserver() {

            @Override
            public void next(Object data) {

            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                    mView.hideLoadingState();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.showLoadingState();
                    mView.hideLoadingState();
                }
            }
        });
    }
}
