/*
 * Loads two lists for a work-group screen: the departments of a hospital and the chat groups
 * visible to a user. Each method sends its parameters through the presenter's HospitalRepository,
 * registers the subscription in mCompositeDisposable and hands the returned list to the view.
 * loadGroups sends its result to one of two view methods depending on the group type.
 */
package com.obdavia.hospital.core.presenter.group;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.RongyunGroup;
import com.obdavia.hospital.core.entry.WorkMateDepartment;
import com.obdavia.hospital.core.view.group.WorkGroupListView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class GroupListPresenter extends BasePresenter<WorkGroupListView> {
    private HospitalRepository api = new HospitalRepository();

    public GroupListPresenter(WorkGroupListView view) {
        super(view);
    }

    /**
     * Shows a progress text on subscribe and hides it on success, on error and again in
     * onComplete, so hideProgress can run twice for one request.
     */
    public void loadWorkmateDepartments(String hospitalId) {
        Map<String, Object> param = new HashMap<>();
        param.put("hospitalId", hospitalId);
        api.getWorkMateDepartments(param).subscribe(new RxObserver<List<WorkMateDepartment>>() {
            @Override
            public void next(List<WorkMateDepartment> departments) {
                handleDepartments(departments);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // mView is used without a null check here, so a view must be attached when loading
                // starts.
                mView.showProgress("加载中");
            }

            public void handleDepartments(List<WorkMateDepartment> departments) {
                if (mView != null) {
                    // The list is shown before the progress indicator is hidden.
                    mView.showDepartments(departments);
                    mView.hideProgress();
                }
            }

            @Override
            public void error(String message) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.showError(message);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideProgress();
            }
        });
    }

    /**
     * groupType both filters the request and picks the view method for the result: 1 shows joined
     * groups, and any other value shows the general list.
     */
    public void loadGroups(String imUserId, String hospitalId, int groupType) {
        Map<String, Object> param = new HashMap<>();
        param.put("imUserId", imUserId);
        param.put("hospitalId", hospitalId);
        // a group type of 0 sends no type filter
        if (groupType != 0) {
            param.put("groupType", groupType);
        }
        api.getRongyunGroups(param).subscribe(new RxObserver<List<RongyunGroup>>() {
            @Override
            public void next(List<RongyunGroup> groups) {
                handleGroups(groups);
            }

            @Override
            public void subscribe(Disposable d) {
                // This request uses no progress indicator; only the subscription is registered.
                mCompositeDisposable.add(d);
            }

            public void handleGroups(List<RongyunGroup> groups) {
                if (mView != null) {
                    // Example: loadGroups(u, h, 1) sends groupType=1 and calls showJoinedGroups,
                    // while loadGroups(u, h, 0) sends no groupType and calls showGroups.
                    if (groupType == 1) {
                        mView.showJoinedGroups(groups);
                    } else {
                        mView.showGroups(groups);
                    }
                }
            }

            @Override
            public void error(String message) {
                // A failure reaches the view only as a message; neither list method is called.
                if (mView != null) {
                    mView.showError(message);
                }
            }
        });
    }
}
