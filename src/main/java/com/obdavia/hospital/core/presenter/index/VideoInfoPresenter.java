/*
 * Uploads a doctor's video consultation settings from a LoginInfo. When its video field is "0", it
 * follows up with a second request that sets video to 0. uploadVideoInfo sends only the non-empty
 * fields through HospitalRepository.changePassword. On completion it either calls clearVideoFlag,
 * which calls getOnlineDoctors, or ends the loading state itself. Both requests report to a
 * ReminderStateView and add their Disposable to the shared mCompositeDisposable.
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

public class VideoInfoPresenter extends BasePresenter<ReminderStateView> {

    private HospitalRepository api = new HospitalRepository();

    public VideoInfoPresenter(ReminderStateView view) {
        super(view);
    }

    /**
     * loginInfo is final so onComplete can read its video field after the request ends; it must be
     * non-null.
     */
    public void uploadVideoInfo(final LoginInfo loginInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", loginInfo.doctorId);
        // TextUtils.isEmpty is true for null and empty strings, so such fields are left out of the
        // map. For example, with only videoPrice set, the map holds doctorId and videoPrice.
        if (!TextUtils.isEmpty(loginInfo.videoPrice)) {
            params.put("videoPrice", loginInfo.videoPrice);
        }
        if (!TextUtils.isEmpty(loginInfo.videoLength)) {
            params.put("videoLength", loginInfo.videoLength);
        }
        if (!TextUtils.isEmpty(loginInfo.free1)) {
            params.put("free1", loginInfo.free1);
        }
        if (!TextUtils.isEmpty(loginInfo.free2)) {
            params.put("free2", loginInfo.free2);
        }
        if (!TextUtils.isEmpty(loginInfo.free3)) {
            params.put("free3", loginInfo.free3);
        }
        api.changePassword(params)
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        mView.showReminderError("上传中");
                    }

                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showError(msg);
                            mView.hideLoadingState();
                        }
                    }

                    // The second request starts only after the first completes, so the two run in
                    // order. On that path the loading state is ended by clearVideoFlag rather than
                    // here.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            // Putting the constant first avoids a NullPointerException when video
                            // is null; any other value, null included, takes the else branch.
                            if ("0".equals(loginInfo.video)) {
                                clearVideoFlag(loginInfo);
                            } else {
                                mView.showLoadingState();
                                mView.hideLoadingState();
                            }
                        }
                    }
                });
    }

    /**
     * Public, so it can also be called on its own. It sends doctorId with video fixed at 0 and,
     * when done, shows and then hides the loading state.
     */
    public void clearVideoFlag(final LoginInfo loginInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", loginInfo.doctorId);
        params.put("video", 0);
        api.getOnlineDoctors(params)
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Object o) {

                    }

                    // The message is shown first and then the loading state is hidden, as in the
                    // upload's error path.
                    @Override
                    public void error(String msg) {
                        mView.showError(msg);
                        mView.hideLoadingState();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.showLoadingState();
                        mView.hideLoadingState();
                    }
                });
    }
}
