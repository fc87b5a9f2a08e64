/*
 * Loads the family members linked to a user and shows them on a MyFamilyView. loadFamily sends the
 * user id as "userId" and records the subscription in mCompositeDisposable. On success it casts
 * the emitted value to a list of MyFamily and passes it to the view; on failure it passes the
 * error message.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.MyFamily;
import com.obdavia.hospital.core.view.index.MyFamilyView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * desc:我的家人
 */
public class FamilyPresenter extends BasePresenter<MyFamilyView> {

    private HospitalRepository api = new HospitalRepository();

    public FamilyPresenter(MyFamilyView view) {
        super(view);
    }

    /**
     * 加载我的家人
     */
    public void loadFamily(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        api.getMyFamilyList(map).subscribe(new RxObserver() {

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Object o) {
                // The observer is raw, so the value comes in as Object; anything other than a List
                // would throw ClassCastException here.
                onFamilies((List<MyFamily>) o);
            }

            public void onFamilies(List<MyFamily> families) {
                if (null != mView) {
                    mView.showLoading();
                    mView.showMyFamilies(families);
                }
            }

            @Override
            public void error(String msg) {
                if (null != mView) {
                    mView.showLoading();
                    mView.showError(msg);
                }
            }

        });
    }
}
