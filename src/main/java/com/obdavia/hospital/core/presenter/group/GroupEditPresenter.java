/*
 * Drives a group-editing screen through four remote requests on a HospitalRepository: creating a
 * group, uploading a group image, a request keyed on an image's uploadId, and saving a group name.
 * Each public method builds a string-keyed parameter map, subscribes an RxObserver to the
 * repository call and registers the subscription's Disposable in mCompositeDisposable, which all
 * requests of the presenter share. The observers turn request events into view calls. Three of the
 * requests show a status text through showCreateError when they subscribe. They call
 * showCreateStart to return the view to its idle state when the request fails or completes.
 */
package com.obdavia.hospital.core.presenter.group;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BasePresenter;
import com.obdavia.hospital.core.entry.CreateGroupResult;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.view.group.CreateGroupView;
import com.melvarex.base.net.RxObserver;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GroupEditPresenter extends BasePresenter<CreateGroupView> {
    /**
     * One repository instance per presenter, reused by every request method below.
     */
    private HospitalRepository api = new HospitalRepository();

    public GroupEditPresenter(CreateGroupView view) {
        super(view);
    }

    /**
     * Sends the four arguments under the keys shown, with the creator id going under "creatId". No
     * argument is checked for null or empty before sending.
     */
    public void createGroup(String groupName, String creatorId, String imUserId, String hospitalId) {
        Map<String, Object> param = new HashMap<>();
        param.put("groupName", groupName);
        param.put("creatId", creatorId);
        param.put("imUserId", imUserId);
        param.put("hospitalId", hospitalId);
        api.createGroup(param).subscribe(new RxObserver<CreateGroupResult>() {
            @Override
            public void next(CreateGroupResult result) {
                handleCreateResult(result);
            }

            @Override
            public void subscribe(Disposable d) {
                // Adding the Disposable to the presenter's composite means disposing that
                // composite cancels this request along with the presenter's other subscriptions.
                mCompositeDisposable.add(d);
                // The view is used here without a null check, so a view must be attached when
                // createGroup is called.
                mView.showCreateError("上传中");
            }

            // Delivers the server's result to the view only while a view is attached; the
            // in-flight status is reset by onComplete, not here.
            public void handleCreateResult(CreateGroupResult result) {
                if (mView != null) {
                    mView.showCreateResult(result);
                }
            }

            @Override
            public void error(String message) {
                // On failure the view is first returned to its idle state, then the message is
                // shown.
                if (mView != null) {
                    mView.showCreateStart();
                    mView.showError(message);
                }
            }

            @Override
            public void onComplete() {
                // Runs the base class's completion handling first, then restores the idle state;
                // after a successful next this is the call that ends the in-flight status.
                super.onComplete();
                if (mView != null) {
                    mView.showCreateStart();
                }
            }
        });
    }

    /**
     * Checks the file, then posts it as one multipart part together with the sessionId and a fixed
     * "feature" value of "groupChat".
     */
    public void uploadGroupImage(String sessionId, File realImage) {
        // A null file ends the call with an error and an idle view, and no request is made; mView
        // must be non-null on this path.
        if (realImage == null) {
            mView.showError("头像文件已损坏！");
            mView.showCreateStart();
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("sessionId", sessionId);
            params.put("feature", "groupChat");
            Map<String, RequestBody> files = new HashMap<>();
            // The whole file becomes the part's body, sent with the multipart/form-data media
            // type.
            RequestBody avatar = RequestBody.create(MediaType.parse("multipart/form-data"), realImage);
            // the part name carries the file name of the multipart upload
            files.put("file\";fileName=\"group" + System.currentTimeMillis() + ".png", avatar);
            // The part key yields a file name of "group" plus the current time in milliseconds
            // plus ".png", for example group12345.png at a time of 12345, so uploads in different
            // milliseconds get different names.
            api.uploadImages(files, params).subscribe(new RxObserver<List<Image>>() {
                @Override
                public void next(List<Image> images) {
                    handleUploadResult(images);
                }

                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                    mView.showCreateError("上传中");
                }

                // A successful upload ignores the returned image list; it only resets the view to
                // idle and clears the form.
                public void handleUploadResult(List<Image> images) {
                    if (mView != null) {
                        mView.showCreateStart();
                        mView.clearForm();
                    }
                }

                @Override
                public void error(String message) {
                    if (mView != null) {
                        mView.showCreateStart();
                        mView.showError(message);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    if (mView != null) {
                        mView.showCreateStart();
                    }
                }
            });
        }
    }

    /**
     * A null image is ignored without any view call. Otherwise only the image's uploadId is sent,
     * and the response body is discarded.
     */
    public void deleteImage(Image image) {
        if (image != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("uploadId", image.uploadId);
            api.updateUserInfo(params).subscribe(new RxObserver<Object>() {
                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void next(Object o) {

                }

                @Override
                public void error(String message) {
                    // Null or empty messages are suppressed, so a failure without text shows
                    // nothing to the user.
                    if (mView != null && message != null && !message.equals("")) {
                        mView.showError(message);
                    }
                }

                @Override
                public void complete() {
                    // Completion dismisses the view's dialog; this request never calls
                    // showCreateStart.
                    super.complete();
                    if (mView != null) {
                        mView.dismissDialog();
                    }
                }
            });
        }
    }

    /**
     * On error only the message is shown. showCreateStart and showEmptyName run only from
     * onComplete.
     */
    public void updateGroupName(String groupName, String groupId) {
        // The request carries only the new name and the group id; the response body is ignored in
        // next.
        Map<String, Object> params = new HashMap<>();
        params.put("groupName", groupName);
        params.put("groupId", groupId);
        api.setGroupMute(params).subscribe(new RxObserver<Object>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                mView.showCreateError("保存中");
            }

            @Override
            public void next(Object o) {

            }

            @Override
            public void error(String message) {
                if (mView != null) {
                    mView.showError(message);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (mView != null) {
                    mView.showCreateStart();
                    // After a save the idle state is restored before showEmptyName runs.
                    mView.showEmptyName();
                }
            }
        });
    }
}
