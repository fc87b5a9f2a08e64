/*
 * Drives a neighbor-group screen through three separate requests on its own HospitalRepository:
 * loading a group's members, saving a group name and removing a member. Each method packs its
 * arguments into a string-keyed map and subscribes an anonymous RxObserver. On subscribe, that
 * observer adds the request's Disposable to the inherited mCompositeDisposable. Results and errors
 * return only through NeighborView calls. The two write requests ignore the response payload and
 * act only when the stream completes.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.NeighborMemberResult;
import com.obdavia.hospital.core.view.index.NeighborView;
import com.melvarex.base.net.RxObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 获取详情 更改名称 移除成员
 */
public class GroupMemberPresenter extends BasePresenter<NeighborView> {
    /**
     * Created once in the constructor and shared by all three requests.
     */
    private HospitalRepository apiService;

    public GroupMemberPresenter(NeighborView view) {
        super(view);
        apiService = new HospitalRepository();
    }

    /**
     * Both ids travel as map entries. The view first gets the "加载中" text through
     * showNeighborError, then on success gets showLoadingState followed by showNeighbors with the
     * parsed result.
     */
    public void loadGroupMembers(String hospitalId,String groupId){
        Map<String,Object> map = new HashMap<>();
        map.put("hospitalId",hospitalId);
        map.put("groupId",groupId);

        apiService.getNeighborMemberDetail(map).subscribe(new RxObserver() {
            @Override
            public void next(Object t) {
                // The response is cast to NeighborMemberResult. This observer overrides no
                // completion callback, so view updates on success happen only here.
                handleNeighbors((NeighborMemberResult) t);
            }

            @Override
            public void subscribe(Disposable d) {
                // Keeps the request in the presenter's shared disposable container instead of
                // leaving it untracked.
                mCompositeDisposable.add(d);
                if (mView != null){
                    mView.showNeighborError("加载中");
                }
            }

            public void handleNeighbors(NeighborMemberResult result){
                if (mView != null){
                    mView.showLoadingState();
                    mView.showNeighbors(result);
                }
            }

            @Override
            public void error(String msg) {
                if (mView != null){
                    mView.showLoadingState();
                    mView.showError(msg);
                }
            }
        });
    }

    /**
     * 保存分组
     * @param groupName 分组名称
     * @param groupId   分组id
     * @param imUserId  im id
     */
    public void saveGroup(String groupName,String groupId,String imUserId){

        // Keys groupName, groupId and imUserId go to setGroupAlias exactly as given, with no
        // checks on their values.
        Map<String,Object> map = new HashMap<>();
        map.put("groupName",groupName);
        map.put("groupId",groupId);
        map.put("imUserId",imUserId);

        apiService.setGroupAlias(map).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showNeighborError("保存中");
            }

            // The response body is ignored, and success is signalled only by completion.
            @Override
            public void next(Object t) {
            }

            @Override
            public void error(String msg) {
                if (mView != null){
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                // After completion the view gets hideLoadingState and then showLoadingState, in
                // that order. The error path calls only showError.
                super.onComplete();
                if (mView!= null){
                    mView.hideLoadingState();
                    mView.showLoadingState();
                }
            }
        });
    }

    /**
     * 移除邻居
     * @param groupId 邻居组id
     * @param imUserId  当前医生 im Id
     */
    public void removeGroupMember(String groupId,String imUserId){
        // Sends groupId and imUserId through setGroupNotice. As in saveGroup, the response payload
        // is ignored.
        Map<String,Object> map = new HashMap<>();
        map.put("groupId",groupId);
        map.put("imUserId",imUserId);
        apiService.setGroupNotice(map).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showNeighborError("保存中");
            }

            @Override
            public void next(Object t) {
            }

            @Override
            public void error(String msg) {
                if (mView != null){
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView!= null){
                    // refreshNeighbors runs only on completion, so a failed removal triggers no
                    // refresh and only showError runs.
                    mView.refreshNeighbors();
                    mView.showLoadingState();
                }
            }
        });
    }
}
