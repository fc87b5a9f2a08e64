/*
 * Saves one edited introduction entry for a doctor and tells the view when the save is done.
 * saveIntroduce turns the entry into request fields based on its title and id, then passes the map
 * to the repository. The observer adds its Disposable to the inherited mCompositeDisposable and
 * sends failure messages to showError. It calls showEmptyState only when the request completes.
 */
package com.obdavia.hospital.core.presenter.index;

import android.text.TextUtils;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Introduce;
import com.obdavia.hospital.core.view.index.EmptyStateView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class DoctorIntroducePresenter extends BasePresenter<EmptyStateView> {
    private HospitalRepository api;

    public DoctorIntroducePresenter(EmptyStateView view) {
        super(view);
        api = new HospitalRepository();
    }

    /**
     * An entry whose title equals one of the two fixed strings and whose more_id is empty is sent
     * as one dedicated field holding more_info. Any other entry is sent as more_title plus
     * more_info, with more_id added only when it is non-empty. An entry that already has an id
     * therefore always takes the generic branch.
     */
    public void saveIntroduce(String doctorId, Introduce introduce){
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        if("我的介绍".equals(introduce.more_title) && TextUtils.isEmpty(introduce.more_id)){
            map.put("doctor_introduction", introduce.more_info);
        }else if("获得荣誉".equals(introduce.more_title) && TextUtils.isEmpty(introduce.more_id)){
            map.put("doctor_achievement", introduce.more_info);
        }else{
            map.put("more_title", introduce.more_title);
            map.put("more_info", introduce.more_info);
            if(!TextUtils.isEmpty(introduce.more_id)) {
                map.put("more_id", introduce.more_id);
            }
        }
        // The response body is ignored, and success reaches the view only through onComplete, not
        // through next.
        api.getDoctorCertificate(map)
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Object o) {

                    }

                    @Override
                    public void error(String message) {
                        if(mView != null) {
                            mView.showError(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(mView != null){
                            mView.showEmptyState();
                        }
                    }
                });
    }
}
