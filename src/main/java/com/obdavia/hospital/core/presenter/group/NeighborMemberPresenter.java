/*
 * Loads and edits the neighbor member list of a group. Each loadNeighborMembers call requests
 * groupType 1 for the given group and passes the result to the view. The add and remove methods
 * send a write request whose response body is ignored and update the view only on completion.
 * Every request registers its Disposable in the shared mCompositeDisposable and shows a status
 * text through showNeighborError when it subscribes.
 */
package com.obdavia.hospital.core.presenter.group;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.NeighborMemberResult;
import com.obdavia.hospital.core.view.group.NeighborMemberView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class NeighborMemberPresenter extends BasePresenter<NeighborMemberView> {
    private HospitalRepository api = new HospitalRepository();

    public NeighborMemberPresenter(NeighborMemberView view) {
        super(view);
    }

    public void loadNeighborMembers(String groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        // groupType is fixed at 1, so this method never requests another group type.
        params.put("groupType", 1);
        api.getNeighborMembers(params).subscribe(new RxObserver<NeighborMemberResult>() {
            @Override
            public void next(NeighborMemberResult result) {
                handleNeighbors(result);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // Only this subscribe callback guards mView; the add and remove methods need an
                // attached view when they are called.
                if (mView != null) {
                    mView.showNeighborError("加载中");
                }
            }

            public void handleNeighbors(NeighborMemberResult result) {
                if (mView != null) {
                    // refreshNeighbors runs before the result is shown, and also before the
                    // message on failure, so the view gets it on both outcomes.
                    mView.refreshNeighbors();
                    mView.showNeighbors(result);
                }
            }

            // This observer adds no completion handling, so success and error are the only places
            // it updates the view.
            @Override
            public void error(String message) {
                if (mView != null) {
                    mView.refreshNeighbors();
                    mView.showError(message);
                }
            }
        });
    }

    /**
     * userIds is sent as one "imUserId" value. showLoadingState is called only from onComplete,
     * before refreshNeighbors.
     */
    public void addNeighborMember(String groupId, String userIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("imUserId", userIds);
        api.getGroupInfo(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // Shows a saving status text without a null check on mView.
                mView.showNeighborError("保存中");
            }

            @Override
            public void next(Object o) {

            }

            @Override
            public void error(String message) {
                if (mView != null) {
                    // A failure shows the message but calls neither showLoadingState nor
                    // refreshNeighbors.
                    mView.showError(message);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.showLoadingState();
                    mView.refreshNeighbors();
                }
            }
        });
    }

    /**
     * removedUserIds is sent as one "imUserId" value. An error shows the message but never calls
     * showEmptyNeighbors or refreshNeighbors.
     */
    public void removeNeighborMember(String groupId, String removedUserIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("imUserId", removedUserIds);
        api.setGroupNotice(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showNeighborError("保存中");
            }

            @Override
            public void next(Object o) {

            }

            @Override
            public void error(String message) {
                if (mView != null) {
                    // Only the message reaches the view here; the list keeps its current contents.
                    mView.showError(message);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    // On success the empty state is shown first, then the list is refreshed.
                    mView.showEmptyNeighbors();
                    mView.refreshNeighbors();
                }
            }
        });
    }
}
