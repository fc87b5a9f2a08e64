/*
 * Loads a hospital's release notices and deletes them for ReleasingNoticeListView.
 * loadReleasingNotices passes an empty status text on subscribe, then shows either the list or an
 * error. deleteReleasingNotices sends an ids string. On completion it tells the view which single
 * notice to drop, using a separate int that is never sent.
 */
package com.obdavia.hospital.core.presenter.hospital_manage;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.ReleasingNotice;
import com.obdavia.hospital.core.view.hospital_manage.ReleasingNoticeListView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 发布预告数据加载
 */
public class ReleasingNoticePresenter extends BasePresenter<ReleasingNoticeListView> {

    private HospitalRepository api;

    public ReleasingNoticePresenter(ReleasingNoticeListView ReleasingNoticeView) {
        super(ReleasingNoticeView);
        api = new HospitalRepository();

    }

    /**
     * 加载通告列表
     */
    public void loadReleasingNotices(String hospitalId) {
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalId", hospitalId);

        api.getReleasingNotices(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
                if (mView != null) {
                    // An empty string is passed to showNoticeError at subscribe time, before any
                    // result.
                    mView.showNoticeError("");
                }
            }

            @Override
            public void next(Object object) {
                // Cast of the payload to List<ReleasingNotice>; any non-List payload throws
                // ClassCastException here.
                onNoticesLoaded((List<ReleasingNotice>) object);
            }

            public void onNoticesLoaded(List<ReleasingNotice> datas) {
                if (mView != null) {
                    // showLoadingState runs first on success, and also before showError on
                    // failure, so both outcomes start with the same step.
                    mView.showLoadingState();
                    mView.showNotices(datas);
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
     * 删除发布通告信息
     *
     * @param noticesIds
     * @param noticeId
     */
    public void deleteReleasingNotices(String noticesIds, int noticeId) {
        // Only noticesIds goes into the request. noticeId stays local and is handed back to the
        // view in onComplete.
        Map<String, Object> params = new HashMap<>();
        params.put("noticesIds", noticesIds);

        // The delete is sent through getReleasingNoticeDetail.
        api.getReleasingNoticeDetail(params).subscribe(new RxObserver<Object>() {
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
                // Success reaches the view only here, after the base onComplete, carrying the
                // local noticeId.
                if (mView != null) {
                    mView.onNoticeDeleted(noticeId);
                }
            }
        });
    }

}
