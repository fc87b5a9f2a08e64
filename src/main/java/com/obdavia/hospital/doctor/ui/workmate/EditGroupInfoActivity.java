/*
 * Lets the user set a group's name and avatar, either for a new group (fromType 257) or for an
 * existing one (fromType 258), and sends the changes through a GroupEditPresenter, which calls
 * back through the CreateGroupView methods. onCreate reads the mode and its extras from the
 * intent; in mode 258 it prefills the name and downloads the current avatar into groupImageFile.
 * Picking an image goes through ImageGridActivity, then onActivityResult, then compressImage,
 * which also sets groupImageFile. The title-bar save runs the first step of a chain, and the
 * presenter's callbacks (showCreateResult, showEmptyName, dismissDialog, clearForm) run the later
 * ones.
 */
package com.obdavia.hospital.doctor.ui.workmate;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.CreateGroupResult;
import com.obdavia.hospital.core.entry.GroupMemberResutl;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.RongyunGroup;
import com.obdavia.hospital.core.entry.WorkMate;
import com.obdavia.hospital.core.presenter.group.GroupEditPresenter;
import com.obdavia.hospital.core.view.group.CreateGroupView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.eventbus.EventBase;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvarex.base.image.compress.ImageCompressor;
import com.melvarex.base.net.RxObserver;
import com.melvarex.base.util.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditGroupInfoActivity extends BaseActivity implements CreateGroupView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.iv_group)
    ImageView ivGroup;

    @BindView(R.id.et_group_name)
    EditText etGroupName;
    private GroupEditPresenter presenter;
    private LoginInfo loginInfo;


    /**
     * The file chosen in the picker; it is previewed right away, but only its compressed copy in
     * groupImageFile is uploaded.
     */
    private File imageFile;
    /**
     * The file that every upload sends. It is set either by compression or by downloading the
     * existing avatar, and onTitleBarRightClick treats a non-null value as an avatar having been
     * set.
     */
    private File groupImageFile;

    private List<WorkMate> workmates;

    /**
     * In mode 258 it comes from the intent's RongyunGroup; in mode 257 it is filled from the
     * create result before the upload.
     */
    private String groupId;
    private int fromType;
    private RongyunGroup rongyunGroup;
    private GroupMemberResutl groupMemberResult;
    private AsyncTask<String, Void, File> downloadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group_info_layout);
        ButterKnife.bind(this);
        // While registered, onEvent finishes this screen whenever an EventBase is posted;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        titleBar.setOnTitleBarListener(this);
        presenter = new GroupEditPresenter(this);
        loginInfo = mCacheUtils.getObject(LoginInfo.class);

        mImagePicker.setMultiMode(false);
        mImagePicker.setCrop(false);

        Bundle bundle = getIntent().getExtras();
        // Only 257 and 258 are handled. Any other value leaves every mode field null, and saving
        // then stops after validation.
        fromType = bundle.getInt("BUNDLE_FROM_TYPE");
        if (fromType == 257) {
            workmates = (ArrayList<WorkMate>) bundle.getSerializable("BUNDLE_WORKMATES");
        } else if (fromType == 258) {
            rongyunGroup = (RongyunGroup) bundle.getSerializable("BUNDLE_RONGYUN_GROUP");
            groupMemberResult = (GroupMemberResutl) bundle.getSerializable("BUNDLE_MEMBER_RESLT");
            // groupId and the rename comparison use rongyunGroup, while the prefilled name and
            // existing image come from groupMemberResult.
            groupId = rongyunGroup.groupId;
            etGroupName.setText(TextUtils.isEmpty(groupMemberResult.groupName) ? "" : groupMemberResult.groupName);

            if (groupMemberResult.groupImage != null) {
                downloadGroupImage(groupMemberResult.groupImage);
            }
        }
    }

    //压缩图片
    private void compressImage(File imageFile) {
        // Compresses at level 3 and delivers on the main thread. showCreateError is used here to
        // show a progress dialog with the message, and showCreateStart hides it on either outcome.
        ImageCompressor.compress(mApp, imageFile).setLevel(3).asObservable().observeOn(AndroidSchedulers.mainThread())// 切换到主线程
                .subscribe(new RxObserver<List<File>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        showCreateError("压缩中");
                    }

                    @Override
                    public void next(List<File> files) {//图片压缩成功
                        showCreateStart();
                        // Only the first output file is kept; an empty list leaves groupImageFile
                        // as it was, so a previously downloaded avatar still counts.
                        if (files.size() > 0)
                            groupImageFile = files.get(0);
                    }

                    @Override
                    public void error(String errorMessage) {//图片压缩失败
                        showCreateStart();
                        toast("压缩群头像图片失败");
                    }
                });

    }


    @OnClick(R.id.iv_group)
    public void onViewClicked() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, 256);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on resultCode 1004 together with requestCode 256, the request started in
        // onViewClicked; every other result is ignored.
        if (resultCode == 1004) {
            if (data != null && requestCode == 256) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images.size() > 0) {
                    imageFile = new File(images.get(0).path);

                    // The preview shows the uncompressed original immediately, before compression
                    // finishes.
                    ImageLoader.loadDefault(mContext, imageFile.getAbsolutePath(), ivGroup);

                    compressImage(imageFile);
                }
            }
        }
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // The checks run in order, avatar first and then name, and the mode branch runs only when
        // both pass.
        if (groupImageFile == null) {
            toast("请设置群头像");
        } else {
            if (TextUtils.isEmpty(etGroupName.getText().toString())) {
                toast("请设置群名称");
            } else {
                if (fromType == 257) {
                    presenter.createGroup(etGroupName.getText().toString(), loginInfo.doctorId, loginInfo.imUserId, loginInfo.getHospitalId());
                } else if (fromType == 258) {
                    String newGroupName = etGroupName.getText().toString();
                    // An unchanged name skips the rename and goes straight to the image step. The
                    // comparison is against rongyunGroup.groupName, not the name prefilled from
                    // groupMemberResult.
                    if (!newGroupName.equals(rongyunGroup.groupName)) {
                        if (!TextUtils.isEmpty(newGroupName)) {
                            presenter.updateGroupName(newGroupName, groupId);
                        } else {
                            toast("请设置群名称");
                        }
                    } else {
                        // An existing group image is deleted first, and the presenter's later
                        // callback continues the chain; without one, the upload starts directly.
                        if (groupMemberResult.groupImage != null) {
                            presenter.deleteImage(groupMemberResult.groupImage);
                        } else {
                            presenter.uploadGroupImage(groupId, groupImageFile);
                        }
                    }

                }
            }
        }


    }

    @Override
    public void showError(String message) {
        toast(message);
    }

    @Override
    public void showCreateResult(CreateGroupResult result) {
        // Stores the new id so that the upload, and then clearForm, refer to the group just
        // created.
        groupId = result.groupId;
        presenter.uploadGroupImage(groupId, groupImageFile);
    }

    @Override
    public void showCreateError(String message) {
        showProg(message);
    }

    @Override
    public void showCreateStart() {
        hideProg();
    }

    @Override
    public void clearForm() {
        // In mode 257 success hands off to SelectContactsActivity in mode 258, with the workmates
        // and the new group, so members can be added. Otherwise it posts EventBase and closes this
        // screen.
        if (fromType == 257) {
            toast("创建成功,请添加群组成员");
            RongyunGroup rongyunGroup = new RongyunGroup(groupId, etGroupName.getText().toString());
            Bundle ps = new Bundle();
            ps.putSerializable("BUNDLE_WORKMATES", (ArrayList<WorkMate>) workmates);
            ps.putInt("BUNDLE_FROM_TYPE", 258);
            ps.putSerializable("BUNDLE_RONGYUN_GROUP", rongyunGroup);
            go(SelectContactsActivity.class, ps);
            finish();
        } else {
            EventBus.getDefault().post(new EventBase());
            toast("保存成功");
            finishLayout();
        }
    }

    @Override
    public void dismissDialog() {
        // Starts the avatar upload with the current groupId and groupImageFile whenever the
        // presenter calls this.
        presenter.uploadGroupImage(groupId, groupImageFile);
    }

    @Override
    public void showEmptyName() {
        // Repeats the image step of onTitleBarRightClick: delete an existing image first,
        // otherwise upload directly.
        if (groupMemberResult.groupImage != null) {
            presenter.deleteImage(groupMemberResult.groupImage);
        } else {
            presenter.uploadGroupImage(groupId, groupImageFile);
        }
    }

    private void downloadGroupImage(final Image groupImage) {
        // Fetches groupImage.accessUrl on a background thread and applies the result on the main
        // thread. A failed download yields null and leaves groupImageFile and the preview
        // unchanged. The task is stored so onDestroy can cancel it.
        downloadTask = new AsyncTask<String, Void, File>() {
            @Override
            protected File doInBackground(String... strings) {
                return loadImage(strings);
            }

            @Override
            protected void onPostExecute(File file) {
                applyImage(file);
            }

            protected File loadImage(String... imagesUrl) {
                try {
                    // get() blocks until Glide has the file at 600x600, which is allowed here
                    // because this runs from doInBackground, off the main thread.
                    return Glide.with(mContext).load(imagesUrl[0]).downloadOnly(600, 600).get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void applyImage(File file) {
                super.onPostExecute(file);
                if (file != null) {
                    groupImageFile = file;
                    ImageLoader.loadDefault(mContext, groupImageFile.getAbsolutePath(), ivGroup);
                }
            }
        }.execute(groupImage.accessUrl);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // downloadTask is null unless mode 258 had an existing image. cancel(true) may interrupt a
        // running download, and AsyncTask does not call onPostExecute for a cancelled task.
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(EventBase eventBase) {
        finishLayout();
    }

}
