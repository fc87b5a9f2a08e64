/*
 * Lists a doctor's follow-up history records and deletes single records through a
 * HospitalRepository. Loading asks for the whole list in one page and hands it to the
 * FlupHistoryView from next. Deleting sends only the record's followupId and, once the request
 * completes, passes the same FlupHistory object back through showFlupHistory so the view can act
 * on that record. Both observers register their Disposable in the shared mCompositeDisposable.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.FlupHistory;
import com.obdavia.hospital.core.view.index.FlupHistoryView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class FlupHistoryPresenter extends BasePresenter<FlupHistoryView> {

    private HospitalRepository api = new HospitalRepository();

    public FlupHistoryPresenter(FlupHistoryView view) {
        super(view);
    }

    public void loadFlupHistories(String doctorId){
        Map<String,Object> map = new HashMap<>();
        map.put("doctorId",doctorId);
        map.put("p",1);
        // Page 1 with Integer.MAX_VALUE as its size, so the whole history is requested in one
        // page.
        map.put("pSize",Integer.MAX_VALUE);
        api.getFlupHistories(map).subscribe(new RxObserver<List<FlupHistory>>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) mView.showMessage("加载中");
            }

            @Override
            public void next(List<FlupHistory> o) {
                onHistoriesLoaded(o);
            }

            @Override
            public void error(String msg) {
                if (mView != null){
                    mView.showLoading();
                    mView.showError(msg);
                }
            }

            public void onHistoriesLoaded(List<FlupHistory> histories){
                if (mView != null) {
                    mView.showLoading();
                    mView.showFlupHistories(histories);
                }
            }
        });
    }

    /**
     * history is final so the anonymous observer can hand it back in onComplete; it must be
     * non-null because followupId is read at once.
     */
    public void deleteFlupHistory(final FlupHistory history){
        Map<String,Object> map = new HashMap<>();
        map.put("followupId",history.followupId);
        api.deleteFlupHistory(map).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable d) {
                // The qualified this reaches the presenter's field, the same mCompositeDisposable
                // the other observers use.
                FlupHistoryPresenter.this.mCompositeDisposable.add(d);
            }

            @Override
            public void next(Object o) {

            }

            @Override
            public void error(String msg) {
                if (mView != null) mView.showError(msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The view receives the original argument, not a server reply, since next ignores
                // the body.
                if (mView != null) mView.showFlupHistory(history);
            }
        });
    }

}
