/*
 * Deletes released notices and tells a ReleasingNoticeDetailView the result.
 * deleteReleasingNotices sends the given ids as one string value in a single request. Completion
 * calls deleteReleasingNoticeSuccess and an error shows the server message, and neither callback
 * touches the view when it is null. No progress is shown while the request runs.
 */
package com.obdavia.hospital.core.presenter.hospital_manage;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.view.hospital_manage.ReleasingNoticeDetailView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class ReleasingNoticesPresenter extends BasePresenter<ReleasingNoticeDetailView> {

    private HospitalRepository mService;

    public ReleasingNoticesPresenter(ReleasingNoticeDetailView view) {
        super(view);
        mService = new HospitalRepository();
    }

    /**
     * 删除通知
     *
     * @param noticesIds 通知ids
     */
    public void deleteReleasingNotices(String noticesIds) {
        Map<String, Object> map = new HashMap<>();
        // The whole noticesIds string is sent unchanged under one key; this method neither splits
        // nor checks it.
        map.put("noticesIds", noticesIds);
        mService.deleteNotices(map)
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    // next ignores the response body; success is reported from onComplete alone.
                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.deleteReleasingNoticeSuccess();
                        }
                    }
                });
    }
}
