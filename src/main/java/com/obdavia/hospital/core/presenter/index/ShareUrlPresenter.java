/*
 * Fetches share information for a hospital and passes the parsed ShareUrl to a ShareUrlView, or
 * passes the error message when the request fails. No progress is shown. The request's Disposable
 * is kept in the inherited mCompositeDisposable.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.ShareUrl;
import com.obdavia.hospital.core.view.index.ShareUrlView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 获取分享的信息
 */
public class ShareUrlPresenter extends BasePresenter<ShareUrlView> {
    private HospitalRepository apiService;

    public ShareUrlPresenter(ShareUrlView view) {
        super(view);
        apiService = new HospitalRepository();
    }

    /**
     * 获取分享的信息
     *
     * @param hospitalId 医院Id
     */
    public void loadShareUrl(String hospitalId) {
        Map<String, Object> queryMap = new HashMap<>();
        // hospitalId is the only request parameter.
        queryMap.put("hospitalId", hospitalId);
        apiService.getShareUrl(queryMap).subscribe(new RxObserver() {
            @Override
            public void next(Object t) {
                // The payload is cast to ShareUrl before it reaches the view.
                handleShareUrl((ShareUrl) t);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            public void handleShareUrl(ShareUrl url) {
                if (mView != null) {
                    mView.showShareUrl(url);
                }
            }

            @Override
            public void error(String msg) {
                // Failure only calls showError, with no retry and nothing else set on the view.
                if (mView != null) {
                    mView.showError(msg);
                }
            }
        });
    }
}
