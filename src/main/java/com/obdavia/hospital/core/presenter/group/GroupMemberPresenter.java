/*
 * Loads and edits the member list of a group. loadGroupMembers fetches the members. The add,
 * remove and rename methods each send a write request whose response body is ignored, then update
 * the view in onComplete. Every request registers its Disposable in the shared
 * mCompositeDisposable and shows a status text through showMemberError when it subscribes. Every
 * onComplete handler ends with showLoadingState. mView is checked for null in the later callbacks
 * but not in subscribe, so a view must be attached when a method is called.
 */
package com.obdavia.hospital.core.presenter.group;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.GroupMemberResutl;
import com.obdavia.hospital.core.view.group.GroupMemberView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class GroupMemberPresenter extends BasePresenter<GroupMemberView> {
    private HospitalRepository api = new HospitalRepository();

    public GroupMemberPresenter(GroupMemberView view) {
        super(view);
    }

    /**
     * On success, showLoadingState runs after showMembers and again in onComplete, so the view's
     * showLoadingState must tolerate repeated calls.
     */
    public void loadGroupMembers(String groupId) {
        // The request carries only the group id.
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        api.getGroupMembers(param).subscribe(new RxObserver<GroupMemberResutl>() {
            @Override
            public void next(GroupMemberResutl resutl) {
                handleMembers(resutl);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showMemberError("加载中");
            }

            public void handleMembers(GroupMemberResutl resutl) {
                if (mView != null) {
                    mView.showMembers(resutl);
                    mView.showLoadingState();
                }
            }

            @Override
            public void error(String message) {
                if (mView != null) {
                    // On failure showLoadingState runs before the message is shown, the reverse of
                    // the success order, where the members come first.
                    mView.showLoadingState();
                    mView.showError(message);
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

    /**
     * userIds is sent unchanged as a single "imUserId" value, so a caller with several ids must
     * combine them into one string in whatever form the server expects.
     */
    public void addGroupMember(String groupId, String userIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("imUserId", userIds);
        // The response body is ignored; only error and completion drive the view.
        api.getGroupInfo(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showMemberError("保存中");
            }

            @Override
            public void next(Object o) {

            }

            // On error neither hideLoadingState nor showLoadingState is called by this observer.
            @Override
            public void error(String message) {
                if (mView != null) {
                    mView.showError(message);
                }
            }

            // hideLoadingState runs before showLoadingState, so the view reacts while the indicator is
            // still shown.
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

    /**
     * removedUserIds is sent as one "imUserId" value alongside the group id; on success the view
     * is told to show its empty-member state and then showLoadingState runs.
     */
    public void removeGroupMember(String groupId, String removedUserIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("imUserId", removedUserIds);
        api.setGroupNotice(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showMemberError("保存中");
            }

            @Override
            public void next(Object o) {

            }

            @Override
            public void error(String message) {
                if (mView != null) {
                    // A failure only shows the message; showEmptyMembers and showLoadingState are
                    // not called.
                    mView.showError(message);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.showEmptyMembers();
                    mView.showLoadingState();
                }
            }
        });
    }

    /**
     * Sends the new name with the group id and the user id as three parameters; on success the
     * view refreshes its members and then showLoadingState runs.
     */
    public void renameGroupForUser(String groupName, String groupId, String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupName", groupName);
        params.put("groupId", groupId);
        params.put("imUserId", userId);
        api.setGroupAlias(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showMemberError("保存中");
            }

            @Override
            public void next(Object o) {

            }

            @Override
            public void error(String message) {
                // A failure only shows the message; the member refresh is not triggered.
                if (mView != null) {
                    mView.showError(message);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.refreshMembers();
                    mView.showLoadingState();
                }
            }
        });

    }
}
