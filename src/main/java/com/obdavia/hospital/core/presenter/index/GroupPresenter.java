/*
 * Loads the groups tied to a doctor id and hands them to a GroupView. The map holds only doctorId;
 * the observer announces loading through showGroupError, forwards the list through showGroups,
 * reports failures with showError and calls showLoadingState on completion.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.Group;
import com.obdavia.hospital.core.view.index.GroupView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class GroupPresenter extends BasePresenter<GroupView> {


    /**
     * Created in the constructor; loadGroups is its only user.
     */
    private HospitalRepository service;

    public GroupPresenter(GroupView view) {
        super(view);
        this.service = new HospitalRepository();
    }


    /**
     * 加载医生对应的群列表
     *
     * @param doctorId 医生id
     */
    public void loadGroups(String doctorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        service.getGroups(map)
                .subscribe(new RxObserver() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        mView.showGroupError("加载中");
                    }

                    @Override
                    public void next(Object o) {
                        // Unchecked cast: a payload that is not a List throws ClassCastException
                        // here, and element types are not checked until the view reads them.
                        List<Group> groups = (List<Group>) o;
                        showGroups(groups);
                    }

                    // The list is shown before loading is hidden. onComplete hides loading again,
                    // so on success showLoadingState runs twice.
                    public void showGroups(List<Group> groups) {
                        if (mView != null) {
                            mView.showGroups(groups);
                            mView.showLoadingState();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // Only the message is shown here; no showLoadingState call is made on this
                        // path.
                        if (mView != null) {
                            mView.showError(msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mView != null) {
                            mView.showLoadingState();
                        }
                    }
                });
    }
}
