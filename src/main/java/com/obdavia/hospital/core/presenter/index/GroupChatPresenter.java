/*
 * Handles group chat work for a CreateGroupView: creating a group, uploading its avatar,
 * cancelling an upload and renaming a group. Each method builds a string-keyed parameter map and
 * subscribes to one repository call. It adds the Disposable to the inherited mCompositeDisposable
 * and reports progress, results and errors back through mView. The methods do not depend on each
 * other, and none keeps state between calls beyond the shared repository and disposable container.
 */
package com.obdavia.hospital.core.presenter.index;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.CreateGroupResult;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.view.index.CreateGroupView;
import com.melvarex.base.net.RxObserver;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GroupChatPresenter extends BasePresenter<CreateGroupView> {

    private HospitalRepository api = new HospitalRepository();

    public GroupChatPresenter(CreateGroupView view) {
        super(view);
    }

    /**
     * 创建群聊
     */
    public void createGroup(String groupName, String creatId, String imUserId, String hospitalId) {
        // Tribe groups are of type 1, the type that NeighborhoodTribeActivity lists.
        Map<String, Object> map = new HashMap<>();
        map.put("groupName", groupName);
        map.put("creatId", creatId);
        map.put("imUserId", imUserId);
        map.put("hospitalId", hospitalId);
        map.put("groupType", 1);
        api.createGroup(map).subscribe(new RxObserver() {

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // The in-progress message is shown as soon as the request is subscribed, before
                // any response arrives.
                mView.showMessage("上传中");
            }

            @Override
            public void next(Object o) {
                // The raw observer delivers Object, so the cast expects a CreateGroupResult and
                // would throw ClassCastException for anything else.
                onGroupCreated((CreateGroupResult) o);
            }

            public void onGroupCreated(CreateGroupResult images) {
                if (null != mView)
                    mView.showGroupCreated(images);
            }

            @Override
            public void error(String msg) {
                if (null != mView) {
                    mView.showLoading();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (null != mView)
                    mView.showLoading();
            }
        });
    }

    /**
     * 上传群聊头像
     */
    public void uploadGroupAvatar(String sesssionId, File file) {

        // A null file ends the call with an error before any map or request body is built, so no
        // upload is sent.
        if (null == file) {
            mView.showError("头像文件已损坏！");
            mView.showLoading();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("sessionId", sesssionId);
        map.put("feature", "groupChat");
        Map<String, RequestBody> map2 = new HashMap<>();
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The key carries embedded quotes so that, once written into a part's name="..." header,
        // it reads as name file plus a fileName such as group12345.png for a millisecond clock of
        // 12345; the timestamp makes names differ between uploads started in different
        // milliseconds.
        map2.put("file\";fileName=\"group" + System.currentTimeMillis() + ".png", body);
        // The file parts and the plain sessionId and feature fields travel as two separate maps.
        api.uploadImages(map2, map).subscribe(new RxObserver() {

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showMessage("上传中");
            }

            @Override
            public void next(Object o) {
                onUploaded((List<Image>) o);
            }

            public void onUploaded(List<Image> images) {
                if (null != mView) {
                    mView.showLoading();
                    mView.hideLoading();
                }

            }

            @Override
            public void error(String msg) {
                if (null != mView) {
                    mView.showLoading();
                    mView.showError(msg);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (null != mView)
                    mView.showLoading();
            }
        });
    }

    /**
     * 取消上传
     */
    public void cancelUpload(Image image) {
        // A null image skips the request, so the view receives no call at all.
        if (image != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("uploadId", image.uploadId);
            api.cancelUpload(map).subscribe(new RxObserver() {

                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void next(Object o) {
                }

                @Override
                public void error(String msg) {
                    // Null or empty messages are suppressed, so the view only receives errors that
                    // carry text.
                    if (null != mView && msg != null && !msg.equals(""))
                        mView.showError(msg);
                }

                @Override
                public void complete() {
                    // On completion the view gets showCreateFailed, so a cancel request that
                    // finishes reaches the view as a failed creation.
                    super.complete();
                    if (null != mView)
                        mView.showCreateFailed();
                }
            });
        }
    }

    /**
     * 修改群名
     */
    public void updateGroupName(String groupName, String groupId) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupName", groupName);
        map.put("groupId", groupId);
        // The new name and group id are sent through the repository's setGroupMute call; the
        // response value is ignored, and completion calls showLoading and then closes the dialog.
        api.setGroupMute(map).subscribe(new RxObserver() {

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showMessage("保存中");
            }

            @Override
            public void next(Object o) {
            }

            public void error(String msg) {
                if (null != mView)
                    mView.showError(msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (null != mView) {
                    mView.showLoading();
                    mView.dismissDialog();
                }
            }
        });
    }
}
