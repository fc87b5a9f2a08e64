/*
 * Loads a user's health-record list and deletes single records, keeping the view's progress
 * indicator in step. Loading shows progress on subscribe and hides it on either success or error.
 * Deleting shows no progress and reports success only through the position passed in, so the view
 * can drop that row without reloading.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.HealthRecordBean;
import com.obdavia.hospital.core.view.index.HealthRecordListView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class HealthRecordListPresenter extends BasePresenter<HealthRecordListView> {

    private HospitalRepository api;

    public HealthRecordListPresenter(HealthRecordListView view) {
        super(view);
        api = new HospitalRepository();
    }

    public void loadHealthRecordList(String userId, int platform) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("parameter", platform);
        api.getHealthRecords(map).subscribe(new RxObserver() {

            @Override
            public void next(Object data) {
                // The payload is cast without a check to a List of HealthRecordBean. The list goes
                // to the view before progress is hidden.
                onListLoaded((List<HealthRecordBean>) data);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                if (mView != null) {
                    mView.showProgress("加载中");
                }
            }

            public void onListLoaded(List<HealthRecordBean> list) {
                if (mView != null) {
                    mView.getUserHealthRecordListSuccess(list);
                    mView.hideProgress();
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null) {
                    mView.showError(msg);
                    mView.hideProgress();
                }
            }

        });
    }

    /**
     * position is final because the anonymous observer reads it in onComplete. It is the row index
     * in the view and is not sent to the server.
     */
    public void deleteHealthRecord(String userId, int platform, String recId, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // The platform argument is sent under the key parameter, the same as in the list request.
        map.put("parameter", platform);
        map.put("userHealthRecordsId", recId);
        api.saveHealthRecord(map).subscribe(new RxObserver() {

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
                }
            }

            // Success is signalled by completion rather than by next, whose payload is ignored.
            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.deleteHealthRecordSuccess(position);
                }
            }
        });
    }
}
