/*
 * Fetches a share link for an article and sends an operation on an article for a doctor, both
 * through HospitalRepository, with results pushed to a ShareView. Each method builds its own
 * parameter map, subscribes a fresh RxObserver and registers its Disposable in the shared
 * mCompositeDisposable. The two requests are independent and may be called in any order. View
 * calls are skipped while mView is null.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.ShareUrl;
import com.obdavia.hospital.core.view.index.ShareView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class ArticlePresenter extends BasePresenter<ShareView> {

    private HospitalRepository api = new HospitalRepository();

    public ArticlePresenter(ShareView view) {
        super(view);
    }

    /**
     * Requests the share URL for one article id and hands the ShareUrl object to the view
     * unchanged; errors go to showError.
     */
    public void loadArticleShareUrl(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", id);
        api.getEduShareUrl(params)
                .subscribe(new RxObserver<ShareUrl>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(ShareUrl shareUrl) {
                        handleShareUrl(shareUrl);
                    }

                    private void handleShareUrl(ShareUrl shareUrl) {
                        if (mView != null) {
                            mView.showShareUrl(shareUrl);
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.showError(msg);
                        }
                    }
                });
    }

    /**
     * Sends operationType under the key operateType, together with the doctor and article ids, to
     * getEduArticleDetail. The response body is not read, so the view only learns of success
     * through next and onComplete.
     */
    public void operateArticle(String doctorId, String articleId, int operationType) {
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("articleId", articleId);
        params.put("operateType", operationType);
        api.getEduArticleDetail(params)
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    // Each emitted item calls showShareError with the saving text, before
                    // onComplete runs.
                    @Override
                    public void next(Object o) {
                        if (mView != null) {
                            mView.showShareError("保存中");
                        }
                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.hideLoadingState();
                            mView.showError(msg);
                        }
                    }

                    // On completion the loading state is hidden and then shown again. The error
                    // path only hides it before showing the message.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.hideLoadingState();
                            mView.showLoadingState();
                        }
                    }
                });

    }
}
