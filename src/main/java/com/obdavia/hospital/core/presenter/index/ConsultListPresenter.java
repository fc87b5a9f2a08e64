/*
 * Loads the consultation list for one doctor and passes it to a ConsultListView. loadConsults
 * sends a single doctorId parameter to the repository. When the stream is subscribed, its
 * Disposable goes into the inherited mCompositeDisposable and a fixed text is put on the view. A
 * result goes to showConsults, and showLoadingState is called after the data, after an error and
 * again on completion.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Consult;
import com.obdavia.hospital.core.view.index.ConsultListView;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsultListPresenter extends BasePresenter<ConsultListView> {
    /**
     * Repository created together with the presenter; every request in this class goes through it.
     */
    private HospitalRepository model = new HospitalRepository();

    public ConsultListPresenter(ConsultListView view) {
        super(view);
    }


    public void loadConsults(String doctorId) {
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", doctorId);
        model.getConsultList(params)
                .subscribe(new RxObserver<List<Consult>>() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        // Keeping the Disposable in the inherited container lets this request be
                        // disposed along with the presenter's other subscriptions.
                        mCompositeDisposable.add(disposable);
                        // Runs at subscription, before any response, and calls mView without a
                        // null check, so the view must still be attached when loadConsults is
                        // called.
                        mView.showConsultError("加载中");
                    }

                    @Override
                    public void next(List<Consult> consults) {
                        handleConsults(consults);
                    }

                    @Override
                    public void error(String errorMessage) {
                        // The response can arrive after the view is gone, so each late callback
                        // checks mView before touching it.
                        if (mView != null) {
                            mView.showError(errorMessage);
                            mView.showLoadingState();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // RxJava delivers completion only when the stream ends without an error.
                        // If the list was emitted first, showLoadingState therefore runs twice:
                        // once in handleConsults and once here.
                        super.onComplete();
                        if (mView != null) {
                            mView.showLoadingState();
                        }
                    }

                    public void handleConsults(List<Consult> consults) {
                        if (mView != null) {
                            mView.showConsults(consults);
                            mView.showLoadingState();
                        }
                    }
                });
    }
}
