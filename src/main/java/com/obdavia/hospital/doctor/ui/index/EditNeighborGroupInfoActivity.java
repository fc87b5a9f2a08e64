/*
 * Lets a doctor create a new chat group or edit an existing one, setting its name and avatar
 * image. The BUNDLE_FROM_TYPE extra picks the mode: 258 creates a group, while 261 edits one,
 * prefilling the name and downloading the current avatar. Picking an image starts a compression,
 * and its output (or the downloaded avatar) is kept in compressedImage for upload. The title-bar
 * save button validates the input and calls GroupChatPresenter, and its view callbacks carry the
 * flow on: showGroupCreated and showCreateFailed upload the avatar, dismissDialog handles the
 * avatar after a name change, and hideLoading ends the screen.
 */
package com.obdavia.hospital.doctor.ui.index;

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
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.NeighborMemberResult;
import com.obdavia.hospital.core.entry.RongyunGroup;
import com.obdavia.hospital.core.presenter.index.GroupChatPresenter;
import com.obdavia.hospital.core.view.index.CreateGroupView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.eventbus.EventBase;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvarex.base.image.compress.ImageCompressor;
import com.melvarex.base.util.ImageLoader;
import com.melvarex.base.net.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:创建群组
 */
public class EditNeighborGroupInfoActivity extends BaseActivity implements CreateGroupView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.et_group_name)
    EditText etGroupName;

    private GroupChatPresenter presenter;
    /**
     * pickedImage is the file chosen in the picker; compressedImage is what gets uploaded, either
     * the compressor output or the downloaded existing avatar, and saving is refused while it is
     * null.
     */
    private File pickedImage, compressedImage;
    private LoginInfo loginInfo;

    //    群组Id
    private String groupId;
    private NeighborMemberResult memberResult;
    private RongyunGroup rongyunGroup;
    /**
     * 258 means create and 261 means edit; with any other value the save button does nothing after
     * validation, and hideLoading treats every value other than 258 as edit.
     */
    private int fromType;
    /**
     * Kept so onDestroy can cancel a download that is still running.
     */
    private AsyncTask<String, String, File> downloadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_neighbor_group_info_layout);
        ButterKnife.bind(this);
        // Unregistered in onDestroy; any EventBase posted while registered closes this screen
        // through onEvent.
        EventBus.getDefault().register(this);
        titleBar.setOnTitleBarListener(this);
        presenter = new GroupChatPresenter(this);

        loginInfo = mCacheUtils.getCache(LoginInfo.class);

        // Single selection without cropping; onActivityResult uses only the first returned item.
        mImagePicker.setMultiMode(false);
        mImagePicker.setCrop(false);

        Bundle extras = getIntent().getExtras();
        // The intent must carry extras; a missing type reads as 0, which matches neither mode.
        fromType = extras.getInt("BUNDLE_FROM_TYPE");

        // 261: editing an existing group
        if (fromType == 261) {
            rongyunGroup = (RongyunGroup) extras.getSerializable("BUNDLE_RONGYUN_GROUP");
            memberResult = (NeighborMemberResult) extras.getSerializable("BUNDLE_MEMBER_RESLT");
            // In edit mode the RongyunGroup extra must be present, and its groupId is the target
            // of the name and avatar updates.
            groupId = rongyunGroup.groupId;
            // The field is prefilled from memberResult, but the save button checks for a change
            // against rongyunGroup.groupName.
            etGroupName.setText(TextUtils.isEmpty(memberResult.groupName) ? "" : memberResult.groupName);
            if (memberResult.groupImage != null) {
                loadGroupImage(memberResult.groupImage);
            }
        }

    }

    private void compressImage(File pickedImage) {
        // Compresses at level 3 and delivers the result on the main thread; the subscription joins
        // mCompositeDisposable.
        ImageCompressor.compress(mApp, pickedImage).setLevel(3).asObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<List<File>>() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
                // showMessage opens the progress dialog, and showLoading closes it on both the
                // success path and the error path.
                showMessage("压缩中");
            }

            @Override
            public void next(List<File> t) {
                onCompressed(t);
            }

            @Override
            public void error(String msg) {
                showLoading();
                // On failure compressedImage keeps its earlier value (null or the downloaded
                // avatar), so saving is either refused or uses the old image.
                toast("压缩群头像图片失败");
            }

            public void onCompressed(List<File> fileList) {
                showLoading();
                // An empty result list leaves compressedImage unchanged.
                if (fileList.size() > 0) {
                    compressedImage = fileList.get(0);
                }
            }
        });
    }

    @OnClick(R.id.iv_group)
    public void onViewClicked() {
        // Request code 256 is the one onActivityResult checks for.
        startActivityForResult(new Intent(this, ImageGridActivity.class), 256);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: result code of the image picker carrying the picked items
        if (resultCode == 1004 && data != null && requestCode == 256) {
            ArrayList<ImageItem> arrayList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (arrayList.size() > 0) {
                pickedImage = new File(arrayList.get(0).path);
                ImageLoader.loadDefault(mContext, pickedImage.getAbsolutePath(), ivGroup);
                // The preview shows the original file at once, but compressedImage changes only
                // when compression completes.
                compressImage(pickedImage);
            }
        }

    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Checks the avatar before the name; in edit mode the downloaded avatar already meets the
        // avatar check.
        if (compressedImage == null) {
            toast("请设置群头像");
        } else if (TextUtils.isEmpty(etGroupName.getText().toString())) {
            toast("请设置群名称");
        } else {
            // 258: creating a new group
            if (fromType == 258) {
                // The new group's id arrives through showGroupCreated, which then uploads the
                // avatar.
                presenter.createGroup(etGroupName.getText().toString(), loginInfo.doctorId, loginInfo.imUserId, loginInfo.getHospitalId());
            } else if (fromType == 261) {
                String groupName = etGroupName.getText().toString();
                // In edit mode a changed name is saved first, and its completion (dismissDialog)
                // then takes the avatar the same way as an unchanged name: cancelUpload when the
                // group has an image, otherwise an upload of compressedImage.
                if (!groupName.equals(rongyunGroup.groupName)) {
                    if (!TextUtils.isEmpty(groupName)) {
                        presenter.updateGroupName(groupName, groupId);
                    } else {
                        toast("请设置群名称");
                    }
                } else if (memberResult.groupImage != null) {
                    // With the name unchanged and an existing group image, the existing image goes
                    // to cancelUpload instead of uploading compressedImage.
                    presenter.cancelUpload(memberResult.groupImage);
                } else {
                    presenter.uploadGroupAvatar(groupId, compressedImage);
                }
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        toast(errorMsg);
    }

    @Override
    public void showGroupCreated(CreateGroupResult result) {
        // Stored because both the avatar upload and hideLoading's RongyunGroup need the new id.
        groupId = result.groupId;
        presenter.uploadGroupAvatar(groupId, compressedImage);
    }

    @Override
    public void showMessage(String message) {
        showProg(message);
    }

    @Override
    public void showLoading() {
        // Despite its name, this closes the progress dialog.
        hideProg();
    }

    @Override
    public void hideLoading() {
        // Serves as the final success step: in create mode it passes the new group's id and
        // current name, with from type 258, to SelectNeighborConcatsActivity and then finishes.
        if (fromType == 258) {
            toast("创建成功,请添加群组成员");
            RongyunGroup group = new RongyunGroup(groupId, etGroupName.getText().toString());
            Bundle bundle = new Bundle();
            bundle.putInt("BUNDLE_FROM_TYPE", 258);
            bundle.putSerializable("BUNDLE_RONGYUN_GROUP", group);
            go(SelectNeighborConcatsActivity.class, bundle);
            finish();
        } else {
            toast("保存成功");
            finishLayout();
        }
    }

    @Override
    public void showCreateFailed() {
        // Runs the same avatar upload as a successful creation, using whatever groupId holds at
        // that moment.
        presenter.uploadGroupAvatar(groupId, compressedImage);
    }

    @Override
    public void dismissDialog() {
        // Reads memberResult, which is assigned only in edit mode (261).
        if (memberResult.groupImage != null) {
            presenter.cancelUpload(memberResult.groupImage);
        } else {
            presenter.uploadGroupAvatar(groupId, compressedImage);
        }
    }

    /**
     * 通过远程地址加载图片
     *
     * @param image 远程地址
     */
    private void loadGroupImage(Image image) {
        // Glide's blocking get() runs in doInBackground, off the main thread, and fetches the file
        // at 600x600.
        downloadTask = new AsyncTask<String, String, File>() {
            @Override
            protected File doInBackground(String... params) {
                return loadFile(params);
            }

            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                onFileLoaded(file);
            }

            protected File loadFile(String... urls) {
                try {
                    File file = Glide.with(mContext).load(urls[0]).downloadOnly(600, 600).get();
                    return file;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return null;
            }

            protected void onFileLoaded(File file) {
                // Skipped once the user has picked an image, so a late download cannot overwrite
                // the new choice; otherwise the cached file becomes the upload source.
                if (file != null && pickedImage == null) {
                    compressedImage = file;
                    ImageLoader.loadDefault(mContext, file.getAbsolutePath(), ivGroup);
                }
            }
        }.execute(image.accessUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (downloadTask != null) {
            // cancel(true) interrupts the background get, and onPostExecute is not called for a
            // cancelled task.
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
