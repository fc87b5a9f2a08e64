/*
 * Renames a group and removes a member from a group for a doctor's grouping screen. Both methods
 * send a fixed Parameter value, 2 for the rename and 3 for the removal, each to a different
 * repository call. Both register their Disposable in the inherited mCompositeDisposable. On
 * failure they show the message and then call hideLoadingState. On success the rename goes to
 * showUpdateGroupName, while the removal calls showLoadingState when it completes.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.UpdateGroupNameResult;
import com.obdavia.hospital.core.view.index.GroupNameView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class GroupPresenter2 extends BasePresenter<GroupNameView> {
    private HospitalRepository api;

    public GroupPresenter2(GroupNameView view) {
        super(view);
        api = new HospitalRepository();
    }

    /**
     * parentId is put in the map even when it is null, since HashMap accepts null values. The
     * saving text is shown through showGroupNameError when the request is subscribed, and a
     * successful result is not followed by any hide call here.
     */
    public void saveGroupName(String doctorId, String groupName, String parentId){
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("groupName", groupName);
        map.put("parentId", parentId);
        map.put("Parameter", 2);
        api.updateGroupName(map)
                .subscribe(new RxObserver<UpdateGroupNameResult>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        mView.showGroupNameError("保存中");
                    }

                    @Override
                    public void next(UpdateGroupNameResult result) {
                        if(mView != null){
                            mView.showUpdateGroupName(result);
                        }
                    }

                    @Override
                    public void error(String message) {
                        if(mView != null) {
                            mView.showError(message);
                            mView.hideLoadingState();
                        }
                    }
                });
    }

    /**
     * The response body is discarded, and only completion tells the view the member was removed,
     * by calling showLoadingState.
     */
    public  void removeGroupMember(String groupId,String userId){
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("userId", userId);
        map.put("Parameter",3);
        api.deleteGroup(map)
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
                            mView.hideLoadingState();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(mView != null){
                            mView.showLoadingState();
                        }
                    }
                });
    }
}
