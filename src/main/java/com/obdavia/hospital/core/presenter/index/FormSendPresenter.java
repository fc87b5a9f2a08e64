/*
 * Sends a form to users for a doctor and drives a PageStateView through progress, error and
 * content states. sendForm puts the ids into a map, calls HospitalRepository.deleteForm and shows
 * a progress text on subscribe. The progress is hidden on either error or completion, and only
 * completion shows the page content.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.view.index.PageStateView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class FormSendPresenter extends BasePresenter<PageStateView> {

    private HospitalRepository api = new HospitalRepository();

    public FormSendPresenter(PageStateView view) {
        super(view);
    }

    public void sendForm(String formId, String sendTo, String doctorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("formId", formId);
        // sendTo is sent unchanged as one string under listUser.
        params.put("listUser", sendTo);
        api.deleteForm(params)
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        if (mView != null) {
                            mView.showProgress("发送中");
                        }
                    }

                    // Emitted values are ignored; success is detected only in onComplete.
                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void error(String msg) {
                        if (mView != null) {
                            mView.hideProgress();
                            mView.showError(msg);
                        }
                    }

                    // hideProgress comes first, so the progress text from subscribe is removed
                    // before the page content is shown.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.hideProgress();
                            mView.showPageContent();
                        }
                    }
                });
    }
}
