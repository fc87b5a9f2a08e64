/*
 * Lets a doctor view and edit a profile (name, gender, birthday, department, title, skills, avatar
 * and certificate photos), all held in the cached LoginInfo object. Each edit changes loginInfo in
 * memory and the row label at once; nothing is sent until Save hands loginInfo to
 * DoctorInfoPresenter. The PortraitView callbacks form the rest of the save chain: hideLoading
 * saves the cache and compresses newly picked photos, compression completion calls
 * loadCertificate, showToast uploads the compressed files with the key it receives, and showImages
 * and showWarning count answers until every file is accounted for. A picked avatar is uploaded at
 * once, outside the Save flow.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Department;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Portrait;
import com.obdavia.hospital.core.entry.Position;
import com.obdavia.hospital.core.presenter.doctor.DoctorInfoPresenter;
import com.obdavia.hospital.core.view.common2.PortraitView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.PositionPickDialog;
import com.obdavia.hospital.doctor.widget.TwoRankWheelDialog;
import com.obdavia.hospital.uicore.image.MaxFourImageListAdapter;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.obdavia.hospital.uicore.widget.DatePickDialog;
import com.obdavia.hospital.uicore.widget.SimpleEditDialog;
import com.obdavia.hospital.uicore.widget.SimpleListDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.melvarex.base.image.compress.ImageCompressor;
import com.melvarex.base.util.ImageLoader;
import com.melvarex.base.util.ParseUtils;
import com.melvarex.base.net.RxObserver;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能:个人信息页面
 */

public class PersonInfoActivity extends BaseActivity implements PortraitView {
@BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_name)
    ZebraLayout zlName;
    @BindView(R.id.zl_dp)
    ZebraLayout zlDp;
    @BindView(R.id.zl_pt)
    ZebraLayout zlPt;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.iv_portrait)
    CircleImageView ivPortrait;
    @BindView(R.id.linear_portrait)
    LinearLayout linearPortrait;
    @BindView(R.id.et_skilled)
    EditText etSkilled;
    @BindView(R.id.zl_gender)
    ZebraLayout zlGender;
    @BindView(R.id.zl_birthday)
    ZebraLayout zlBirthday;
    /**
     * Built with this activity as its view and released in onDestroy.
     */
    private DoctorInfoPresenter presenter;
    /**
     * Wraps the same pickedImages list instance, so changes to that list appear after
     * notifyDataSetChanged.
     */
    private MaxFourImageListAdapter imageAdapter;
    /**
     * Grid contents: saved photos appear as items whose path is the remote accessUrl, and newly
     * picked photos as items with local file paths.
     */
    private List<ImageItem> pickedImages;

    /**
     * Key received in showToast and passed with compressedFiles to the certificate upload.
     */
    private String uploadKey;

    // 选择的头像文件
    private File portraitFile;

    // 压缩后的图片列表
    private List<File> compressedFiles;

    // 上传成功或失败
    private int uploadSuccessCount;
    /**
     * Reset to zero together with uploadSuccessCount before each batch; a batch counts as answered
     * when the two sum to compressedFiles.size().
     */
    private int uploadFailCount;
    /**
     * Read from the cache in initViews and edited in place by every dialog and by the skills box;
     * written back to the cache by the success paths.
     */
    private LoginInfo loginInfo;

    // 待压缩上传的图片（剔除掉原来的图片）
    private List<File> pendingFiles;

    // 之前上传的图片
    private List<Image> savedImages;

    // 科室列表
    private List<Department> childDepartments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        // Binding must come before initViews, which reads the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        presenter = new DoctorInfoPresenter(this);
        titleBar.setOnTitleBarListener(this);
        rv.setFocusable(false);
        loginInfo = mCacheUtils.get(LoginInfo.class);

        pickedImages = new ArrayList<>();
        compressedFiles = new ArrayList<>();
        pendingFiles = new ArrayList<>();

        imageAdapter = new MaxFourImageListAdapter(pickedImages, this);
        // Four columns, one row per four photos.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        rv.setAdapter(imageAdapter);
        imageAdapter.setListener(new MaxFourImageListAdapter.ItemClickListener() {
            @Override
            public void onAddClick() {
                // 添加图片
                mImagePicker.setMultiMode(true);
                mImagePicker.setSelectLimit(4);
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                // Request 258 is handled in onActivityResult as an addition to the grid.
                startActivityForResult(intent, 258);
            }

            @Override
            public void onItemClick(int pos) {
            }

            @Override
            public void onPreviewClick(int position) {
                // 预览删除图片
                Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                // Sends the whole grid list and the tapped index; the preview returns the
                // remaining items under the same key for request 259.
                intent.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getImages());
                intent.putExtra("selected_image_position", position);
                intent.putExtra("extra_from_items", true);
                startActivityForResult(intent, 259);
            }
        });
        etSkilled.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes the skills text into loginInfo on every change, so Save sends the box's
                // current text without a separate read.
                loginInfo.skilled = editable.toString();
            }
        });

        if (loginInfo != null) {
            if (!TextUtils.isEmpty(loginInfo.thumbnailIcon)) {
                ImageLoader.load2(mContext, loginInfo.thumbnailIcon, R.drawable.head_portrait02, R.drawable.head_portrait02, ivPortrait);
            }
            zlName.setRightInfo(TextUtils.isEmpty(loginInfo.trueName) ? "" : loginInfo.trueName);
            zlPt.setRightInfo(TextUtils.isEmpty(loginInfo.positionaltitlesName) ? "" : loginInfo.positionaltitlesName);
            zlDp.setRightInfo(TextUtils.isEmpty(loginInfo.departmentsName) ? "" : loginInfo.departmentsName);
            etSkilled.setText(TextUtils.isEmpty(loginInfo.skilled) ? "" : loginInfo.skilled);
            // Gender codes: "1" shows 男 and "2" shows 女; any other value leaves the row label
            // unchanged. editGender writes the same codes.
            if ("1".equals(loginInfo.gender)) {
                zlGender.setRightInfo("男");
            } else if ("2".equals(loginInfo.gender)) {
                zlGender.setRightInfo("女");
            }
            // The birthday is kept as a millisecond timestamp string, as editBirthday stores it,
            // and is formatted only for display.
            zlBirthday.setRightInfo(TextUtils.isEmpty(loginInfo.birthday) ? "" : ParseUtils.formatDate(loginInfo.birthday, "yyyy年MM月dd日"));
        }


        // 最多显示最近4张照片
        if (loginInfo.imageList != null) {
            savedImages = loginInfo.imageList;
            // Shows only the last four entries: with 6 saved images, subList(2, 6) yields indexes
            // 2 to 5.
            if (savedImages.size() > 4) {
                final List<Image> subImages = savedImages.subList(savedImages.size() - 4, savedImages.size());
                for (Image subImage : subImages) {
                    ImageItem item = new ImageItem();
                    item.path = subImage.accessUrl;
                    pickedImages.add(item);
                }
            } else {
                for (Image savedImage : savedImages) {
                    ImageItem item = new ImageItem();
                    item.path = savedImage.accessUrl;
                    pickedImages.add(item);
                }
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String errorMsg) {
        toast(errorMsg);
    }

    @Override
    public void showMessage(String msg) {
        showProg(msg);
    }

    @Override
    public void showLoading() {
        // Hides the progress indicator; every end of the save chain passes through here.
        hideProg();
    }

    @Override
    public void showPortrait(Portrait portrait) {
        // Shows the new avatar, then saves its URL to the cache and to the IM user profile right
        // away, apart from Save.
        ImageLoader.load2(mContext, portrait.thumbnailIcon, R.drawable.head_portrait02, R.drawable.head_portrait02, ivPortrait);
        // 保存到本地
        loginInfo.thumbnailIcon = portrait.thumbnailIcon;
        mCacheUtils.save(loginInfo);

        // 更新IM本地用户信息
        if (!TextUtils.isEmpty(loginInfo.imUserId) && RongIM.getInstance() != null) {
            // An empty name or icon is replaced by an empty string so the UserInfo never gets a
            // null.
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(loginInfo.imUserId,
                    TextUtils.isEmpty(loginInfo.trueName) ? "" : loginInfo.trueName,
                    Uri.parse(TextUtils.isEmpty(loginInfo.thumbnailIcon) ? "" : loginInfo.thumbnailIcon)));
        }
    }

    @Override
    public void showToast(String key) {
        // Stores the key and uploads the files gathered by compressAndUploadImages; each answer
        // arrives in showImages or showWarning.
        this.uploadKey = key;
        presenter.uploadCertificateImages(uploadKey, compressedFiles);
    }

    @Override
    public void showImages(List<Image> images) {
        // One call counts as one successful file; its returned images are appended to
        // loginInfo.imageList.
        uploadSuccessCount++;
        if (loginInfo.imageList == null) {
            loginInfo.imageList = new ArrayList<>();
        }
        loginInfo.imageList.addAll(images);
        // Example: 3 files answered success, failure, success gives 2 + 1 == 3 on the last call,
        // so the cache is saved and the page closes. If the last answer is a failure, showWarning
        // only hides progress and the page stays open.
        if (uploadFailCount + uploadSuccessCount == compressedFiles.size()) {
            mCacheUtils.save(loginInfo);
            showLoading();
            toast("保存成功");
            finishLayout();
        }
    }

    @Override
    public void showWarning(String warning) {
        toast("" + warning);
        uploadFailCount++;
        if (uploadFailCount + uploadSuccessCount == compressedFiles.size()) {
            showLoading();
        }
    }

    @Override
    public void showPositions(List<Position> positions) {
        PositionPickDialog dialog = new PositionPickDialog(this);
        dialog.setPositions(positions);
        dialog.setListener(new PositionPickDialog.PositionSelectListener() {
            @Override
            public void onPositionSelected(Position position) {
                // Both id and name are stored; only the name is shown.
                loginInfo.positionaltitlesId = position.positionaltitlesId;
                loginInfo.positionaltitlesName = position.positionaltitlesName;
                zlPt.setRightInfo(loginInfo.positionaltitlesName);
            }
        });
    }

    @Override
    public void showDepartments(final List<Department> departments) {
        final TwoRankWheelDialog dialog = new TwoRankWheelDialog(this) {
            @Override
            public String getTitle() {
                return "选择科室";
            }

            @Override
            public List<String> getFirstItems() {
                final List<String> departmentNames = new ArrayList<>();
                for (Department department : departments) {
                    departmentNames.add(department.departmentsName);
                }
                return departmentNames;
            }

            @Override
            public List<String> getSecondItems() {
                // The second column starts from the first department's children, so departments
                // must not be empty; it also resets childDepartments so onConfirm indexes the list
                // that is shown.
                childDepartments = departments.get(0).childList;
                final List<String> childNames = new ArrayList<>();
                for (Department department : childDepartments) {
                    childNames.add(department.departmentsName);
                }
                return childNames;
            }
        };
        dialog.setListener(new TwoRankWheelDialog.TwoRankListener() {
            @Override
            public void onConfirm(String departmentName, int departmentIndex, int childIndex) {
                final Department department;
                // A childIndex of -1 means no child was chosen, so the first-level department
                // itself is stored. Otherwise childIndex points into the child list last set by
                // onFirstSelected or getSecondItems.
                if (childIndex != -1) {
                    department = childDepartments.get(childIndex);
                } else {
                    department = departments.get(departmentIndex);
                }
                loginInfo.departmentsName = department.departmentsName;
                loginInfo.departmentsId = department.departmentsId;
                zlDp.setRightInfo(loginInfo.departmentsName);
            }

            @Override
            public void onFirstSelected(int departmentIndex) {
                // Swaps childDepartments before refreshing the second column, keeping onConfirm's
                // childIndex in step with the shown list.
                childDepartments = departments.get(departmentIndex).childList;
                final List<String> childNames = new ArrayList<>();
                for (Department department : childDepartments) {
                    childNames.add(department.departmentsName);
                }
                dialog.setSecondItems(childNames);
            }
        });
    }

    /**
     * Continues the save: caches loginInfo, updates the IM profile, then either compresses
     * pendingFiles or ends at once when there are none.
     */
    @Override
    public void hideLoading() {
        // 更新本地信息
        mCacheUtils.save(loginInfo);
        if (RongIM.getInstance() != null && !TextUtils.isEmpty(loginInfo.imUserId)) {
            RongIM.getInstance().setCurrentUserInfo(new io.rong.imlib.model.UserInfo(loginInfo.imUserId,
                    TextUtils.isEmpty(loginInfo.trueName) ? "" : loginInfo.trueName,
                    Uri.parse(TextUtils.isEmpty(loginInfo.thumbnailIcon) ? "" : loginInfo.thumbnailIcon)));
        }
        // 压缩上传提交
        if (pendingFiles.size() > 0) {
            // Clearing the old files and counts keeps an earlier batch from upsetting the
            // completion check in showImages and showWarning.
            compressedFiles.clear();
            uploadSuccessCount = 0;
            uploadFailCount = 0;
            compressAndUploadImages(pendingFiles);
        } else {
            toast("保存成功");
            showLoading();
            finishLayout();
        }
    }

    /**
     * resultCode 1004 carries picker results (256 avatar, 258 certificate photos); 1005 carries
     * the preview's remaining items (259).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 照片选择或删除
        if (resultCode == 1004) {
            if (data != null && requestCode == 256) {
                // 选择了头像
                final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked image becomes the avatar, and its upload starts at once.
                if (images.size() > 0) {
                    portraitFile = new File(images.get(0).path);
                    presenter.uploadPortrait(loginInfo.doctorId, portraitFile);
                }
            } else if (data != null && requestCode == 258) {
                // 选择的图片
                final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // 选择图片只做添加，不删除原先已选中的图片
                pickedImages.addAll(images);
                imageAdapter.notifyDataSetChanged();

                // 记录待压缩上传的图片
                for (int i = 0; i < images.size(); i++) {
                    // Only newly picked local files are queued; saved photos are URL items and
                    // never enter pendingFiles.
                    final File file = new File(images.get(i).path);
                    pendingFiles.add(file);
                }
            }
        } else if (resultCode == 1005) {
            // 预览返回删除
            if (data != null && requestCode == 259) {
                // The preview returns the remaining images, which replace the grid contents as a
                // whole. pendingFiles keeps only the files still shown.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    pickedImages.clear();
                    pickedImages.addAll(images);
                    imageAdapter.notifyDataSetChanged();
                    // Walks backwards so remove(i) does not shift entries still to be checked.
                    // File.equals compares paths, so a queued file survives only if a remaining
                    // item has the same path string.
                    for (int i = pendingFiles.size() - 1; i >= 0; i--) {
                        boolean kept = false;
                        for (ImageItem item : images) {
                            if (item.path != null && pendingFiles.get(i).equals(new File(item.path))) {
                                kept = true;
                                break;
                            }
                        }
                        if (!kept) {
                            pendingFiles.remove(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Compresses the given files and delivers the results on the main thread, so compressedFiles
     * is only changed on the UI thread.
     */
    private void compressAndUploadImages(List<File> files) {
        ImageCompressor.compress(mApp, files)
                .setLevel(3)
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<List<File>>() {
                    @Override
                    public void next(List<File> value) {
                        addCompressedFiles(value);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        // Registers the subscription with the activity's composite disposable.
                        mCompositeDisposable.add(d);
                    }

                    public void addCompressedFiles(List<File> value) {
                        compressedFiles.addAll(value);
                    }

                    @Override
                    public void error(String message) {
                        // On a compression error nothing is uploaded; the message is shown,
                        // progress hidden, and the page stays open.
                        showError("压缩图片失败");
                        showLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Compression has finished here; loadCertificate is the step whose key
                        // arrives in showToast and starts the upload.
                        presenter.loadCertificate(loginInfo);
                    }
                });
    }

    @OnClick({R.id.btn_save, R.id.zl_name, R.id.zl_gender, R.id.linear_portrait, R.id.zl_birthday, R.id.zl_dp, R.id.zl_pt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Sends the edited loginInfo; the chain continues in hideLoading.
                presenter.updateDoctorInfo(loginInfo);
                break;
            case R.id.zl_name:
                editName();
                break;
            case R.id.zl_gender:
                editGender();
                break;
            case R.id.linear_portrait:
                // 选择头像
                mImagePicker.setMultiMode(false);
                mImagePicker.setStyle(CropImageView.Style.CIRCLE);
                startActivityForResult(new Intent(PersonInfoActivity.this, ImageGridActivity.class), 256);
                break;
            case R.id.zl_birthday:
                editBirthday();
                break;
            case R.id.zl_dp:
                // Departments are loaded for the doctor's hospital and shown by showDepartments.
                presenter.loadDepartments(loginInfo.getHospitalId());
                break;
            case R.id.zl_pt:
                // Titles are loaded for the doctor's hospital and shown by showPositions.
                presenter.loadPositions(loginInfo.getHospitalId());
                break;
            default:
                break;
        }
    }

    private void editName() {
        SimpleEditDialog dialog = new SimpleEditDialog(this) {
            @Override
            public String getTitle() {
                return "修改姓名";
            }

            @Override
            public boolean validate(String inputContent) {
                // Accepts any input, including an empty string.
                return true;
            }
        };
        dialog.setListener(new SimpleEditDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String inputContent) {
                loginInfo.trueName = inputContent;
                zlName.setRightInfo(loginInfo.trueName);
            }
        });
        dialog.show();
    }

    private void editGender() {
        final List<String> genders = new ArrayList<>();
        genders.add("男");
        genders.add("女");
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return genders;
            }
        };
        dialog.setTitle("选择性别");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Maps list position to gender code: 0 gives "1" (男), 1 gives "2" (女), matching
                // initViews.
                loginInfo.gender = "" + (position + 1);
                zlGender.setRightInfo(genders.get(position));
            }
        });
    }

    private void editBirthday() {
        DatePickDialog dialog = new DatePickDialog(this) {
            @Override
            public String getTitle() {
                return "选择生日";
            }
        };
        dialog.setOnDatePickDialogListener(new DatePickDialog.OnDatePickListener() {
            @Override
            public void onSure(String value, long time) {
                // Stores the picked time as a decimal string of milliseconds; the label shows it
                // reformatted as a date.
                loginInfo.birthday = "" + time;
                zlBirthday.setRightInfo(ParseUtils.formatDate("" + time, "yyyy年MM月dd日"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class teardown.
        if (presenter != null) presenter.onDestroy();
    }
}
