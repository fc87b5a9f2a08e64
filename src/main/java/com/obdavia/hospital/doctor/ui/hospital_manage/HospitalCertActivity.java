/*
 * Screen for editing a hospital's license certificate: one image in the upper grid, up to four in
 * the lower grid, and the license's effective date. On start it asks the presenter for the stored
 * certificates, downloads their images through Glide and keys each downloaded path to its server
 * Image in uploadedImageMap. Newly picked images are compressed into newFirstFiles or
 * newSecondFiles, and removing a server image in preview asks the presenter to delete it. Saving
 * sends the date; onCertificateSaved then uploads the queued files, and the screen closes when the
 * success and failure callbacks together reach the number queued.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Cert;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.hospital_manage.HospitalCertPresenter;
import com.obdavia.hospital.core.view.hospital_manage.HospitalCertificateEditView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.DatePickDialog;
import com.obdavia.hospital.uicore.image.MaxFourImageAdapter;
import com.obdavia.hospital.uicore.image.SingleImageAdapter;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.melvarex.base.net.RxObserver;
import com.melvarex.base.util.ParseUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 医院资质证件
 */
public class HospitalCertActivity extends BaseActivity implements HospitalCertificateEditView {
    /**
     * Request codes for the single-pick and four-pick image grids. The preview screens use the
     * literals 260 and 261, and onActivityResult dispatches on all four.
     */
    public static int requestCodeFirstGrid = 257;
    public static int requestCodeSecondGrid = 258;

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.rv1)
    ZRecyclerView rv1;
    @BindView(R.id.rv2)
    ZRecyclerView rv2;
    @BindView(R.id.btn_save)
    StateButton btnSave;

    /**
     * gridAdapter shows firstImageItems and thumbAdapter shows secondImageItems. Both lists are
     * only changed in place, never reassigned, and each change is followed by a notify call.
     */
    private SingleImageAdapter gridAdapter;
    private MaxFourImageAdapter thumbAdapter;
    private ArrayList<ImageItem> firstImageItems = new ArrayList<>();
    private ArrayList<ImageItem> secondImageItems = new ArrayList<>();
    private LoginInfo loginInfo;
    private HospitalCertPresenter presenter;
    /**
     * Compressed files from the pick and preview flows land in the new lists, which
     * onCertificateSaved uploads. The uploaded lists collect files whose images already exist on
     * the server, whether from loading or kept in preview.
     */
    private List<File> uploadedFirstFiles = new ArrayList<>();//图片1已经上传的

    private List<File> newFirstFiles = new ArrayList<>();//图片1新添加的

    private List<File> uploadedSecondFiles = new ArrayList<>();
    private List<File> newSecondFiles = new ArrayList<>();
    /**
     * A path mapped to null is a local file not yet uploaded; a non-null Image marks a server
     * copy. Preview removals use this to decide whether to call deleteCertImage.
     */
    private Map<String, Image> uploadedImageMap = new HashMap<>();//key 每个图片路径 value 图片信息
    /**
     * Set to the total number of stored images in showCertificates and counted down once per
     * finished download, failed ones included. For example, one license image plus two second-grid
     * images start it at 3.
     */
    private int pendingImageCount;//待加载的图片数量
    /**
     * Successes and failures together are compared with the number of queued new files to decide
     * when uploading is over; neither count is ever reset.
     */
    private int uploadSuccessCount;//图片上传成功的数量
    private int uploadFailCount;//图片上传失败的数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_cert);
        // Binding must follow setContentView so the lookups find the layout's views, and
        // setupViews runs after it because it uses the bound fields.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        titleBar.setOnTitleBarListener(this);
        presenter = new HospitalCertPresenter(this);
        // getHospitalId is called on the cached LoginInfo without a null check, both here and on
        // save.
        loginInfo = mCacheUtils.getObject(LoginInfo.class);

        // The first grid uses one column, matching its one-image limit; the second uses four
        // columns for up to four images.
        rv1.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        gridAdapter = new SingleImageAdapter(firstImageItems, mContext);
        rv1.setAdapter(gridAdapter);
        gridAdapter.setListener(new SingleImageAdapter.ItemClickListener() {
            @Override
            public void onAddClick() {
                // Single mode without cropping. The returned count is still checked against the
                // grid's limit in onActivityResult.
                mImagePicker.setMultiMode(false);
                mImagePicker.setCrop(false);
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                startActivityForResult(intent, requestCodeFirstGrid);
            }

            @Override
            public void onItemLongClick(int position) {

            }

            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                intent.putExtra("extra_image_items", firstImageItems);
                intent.putExtra("selected_image_position", position);
                intent.putExtra("extra_from_items", true);
                // The first grid's preview returns the remaining items under 260, which is handled
                // with result code 1005.
                startActivityForResult(intent, 260);
            }
        });

        rv2.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        thumbAdapter = new MaxFourImageAdapter(secondImageItems, mContext);
        rv2.setAdapter(thumbAdapter);
        thumbAdapter.setListener(new MaxFourImageAdapter.ItemClickListener() {
            @Override
            public void onAddClick() {
                // Multi mode limits each pick to 4, while the total across picks is checked in
                // onActivityResult.
                mImagePicker.setMultiMode(true);
                mImagePicker.setSelectLimit(4);
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                startActivityForResult(intent, requestCodeSecondGrid);
            }

            @Override
            public void onItemLongClick(int position) {

            }

            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                intent.putExtra("extra_image_items", secondImageItems);
                intent.putExtra("selected_image_position", position);
                intent.putExtra("extra_from_items", true);
                startActivityForResult(intent, 261);
            }
        });

        // Loading comes last, after both adapters exist, because showCertificates and the
        // downloads it starts fill their lists.
        presenter.loadCerts(loginInfo.getHospitalId());
    }

    @OnClick({R.id.rl_select, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select:
                showDatePicker();
                break;
            case R.id.btn_save:
                // Saving needs one license image and a chosen date. If tvDate still holds the same
                // text the second toast shows, no date was picked.
                String date = tvDate.getText().toString().trim();
                if (firstImageItems.size() <= 0) {
                    toast("\u8bf7\u6dfb\u52a0\u533b\u7597\u673a\u6784\u8bb8\u53ef\u8bc1");
                    return;
                }
                if ("\u8bf7\u9009\u62e9\u8bb8\u53ef\u8bc1\u6709\u6548\u65e5\u671f".equals(date)) {
                    toast("\u8bf7\u9009\u62e9\u8bb8\u53ef\u8bc1\u6709\u6548\u65e5\u671f");
                    return;
                }
                // Only the date is sent here; the new images are uploaded from onCertificateSaved.
                presenter.saveEffectiveDate(loginInfo.getHospitalId(), date);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 is treated as the picker's result and 1005 as the preview's; any other result code
        // changes nothing.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == requestCodeFirstGrid) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // The limit counts images already in the grid. With one license image shown,
                // picking another gives 1 + 1 = 2 > 1, so the toast appears and nothing is added.
                if (firstImageItems.size() + images.size() > 1) {
                    toast("\u6700\u591a\u6dfb\u52a01\u5f20\u56fe\u7247");
                } else {
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        files.add(new File(images.get(i).path));
                    }

                    firstImageItems.addAll(images);
                    gridAdapter.notifyDataSetChanged();
                    // Paths already queued in newFirstFiles are recorded as not uploaded before
                    // the new compression starts.
                    for (int i = 0; i < newFirstFiles.size(); i++) {
                        uploadedImageMap.put(newFirstFiles.get(i).getAbsolutePath(), null);
                    }
                    // Compression runs asynchronously, and when it emits, the compressed copies
                    // are appended to newFirstFiles rather than the picked originals.
                    compressAndUpload(newFirstFiles, files);
                }
            } else if (data != null && requestCode == requestCodeSecondGrid) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (secondImageItems.size() + images.size() > 4) {
                    toast("\u6700\u591a\u6dfb\u52a04\u5f20\u56fe\u7247");
                } else {
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        files.add(new File(images.get(i).path));
                    }

                    secondImageItems.addAll(images);
                    thumbAdapter.notifyDataSetChanged();
                    for (int i = 0; i < newSecondFiles.size(); i++) {
                        uploadedImageMap.put(newSecondFiles.get(i).getAbsolutePath(), null);
                    }
                    compressAndUpload(newSecondFiles, files);
                }
            }
        } else if (resultCode == 1005) {//删除图片回调
            //预览图片返回
            if (data != null && requestCode == 260) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                // A current item missing from the returned list was removed in preview. If its
                // path maps to a server Image, the presenter deletes it remotely; an unmapped
                // local item is simply dropped.
                if (images != null && images.size() >= 0) {

                    for (int i = 0; i < firstImageItems.size(); i++) {
                        if (!images.contains(firstImageItems.get(i))) {
                            Image image = uploadedImageMap.get(firstImageItems.get(i).path);
                            if (image != null) {
                                presenter.deleteCertImage(image);
                            }
                        }
                    }

                    // newFirstFiles is rebuilt from the kept items, so removed local images are
                    // not uploaded later. Kept local images are compressed into it again.
                    newFirstFiles = new ArrayList<>();
                    List<File> keptFiles = new ArrayList<>();
                    firstImageItems.clear();
                    firstImageItems.addAll(images);

                    // Kept items whose path maps to an Image are server copies and go to
                    // uploadedFirstFiles, while the rest are recompressed and queued again.
                    for (ImageItem item : images) {
                        //匹配已经上传的
                        if (uploadedImageMap.get(item.path) != null) {
                            uploadedFirstFiles.add(new File(item.path));
                        } else {
                            keptFiles.add(new File(item.path));
                        }
                    }
                    if (keptFiles.size() > 0) {
                        compressAndUpload(newFirstFiles, keptFiles);
                    }

                    gridAdapter.notifyDataSetChanged();
                }
            } else if (data != null && requestCode == 261) {
                //预览图片删除
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null && images.size() >= 0) {
                    // The second grid gets the same removal handling as the first, applied to its
                    // own items and files.
                    for (int i = 0; i < secondImageItems.size(); i++) {
                        if (!images.contains(secondImageItems.get(i))) {
                            Image image = uploadedImageMap.get(secondImageItems.get(i).path);
                            if (image != null) {
                                presenter.deleteCertImage(image);
                            }
                        }
                    }


                    newSecondFiles = new ArrayList<>();
                    List<File> keptFiles = new ArrayList<>();
                    secondImageItems.clear();
                    secondImageItems.addAll(images);

                    for (ImageItem item : images) {
                        //匹配已经上传的
                        if (uploadedImageMap.get(item.path) != null) {
                            uploadedSecondFiles.add(new File(item.path));
                        } else {
                            keptFiles.add(new File(item.path));
                        }
                    }
                    if (keptFiles.size() > 0) {
                        compressAndUpload(newSecondFiles, keptFiles);
                    }

                    thumbAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    //压缩图片并加入待上传列表
    private void compressAndUpload(final List<File> uploadedFiles, final List<File> newFiles) {

        // Compresses at level 3 and delivers the result on the main thread. Both next and error
        // hide the progress that subscribe shows.
        com.melvarex.base.image.compress.ImageCompressor.compress(mApp, newFiles)
                .setLevel(3)
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<List<File>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        showProg("\u8bf7\u7a0d\u540e");
                    }

                    @Override
                    public void next(List<File> t) {
                        // Every caller passes a new-files list as the first argument, so
                        // compressed files become the ones uploaded on save.
                        uploadedFiles.addAll(t);
                        showLoadingState();
                    }

                    @Override
                    public void error(String msg) {
                        showError("\u538b\u7f29\u56fe\u7247\u5931\u8d25,\u8bf7\u91cd\u8bd5");
                        showLoadingState();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * 选择日期
     */
    private void showDatePicker() {
        DatePickDialog dialog = new DatePickDialog(mContext);
        dialog.setListener(new DatePickDialog.DateSelectListener() {
            @Override
            public void onDateSelected(String s, long time) {
                // The picked time in milliseconds is formatted as yyyy-MM-dd, and that text is
                // what the save button sends.
                tvDate.setText(ParseUtils.formatDate("" + time, "yyyy-MM-dd"));
            }
        });
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showCertError(String msg) {
        // Shows msg through the progress indicator, unlike showError, which toasts.
        showProg(msg);
    }

    /**
     * 隐藏进度
     */
    @Override
    public void showLoadingState() {
        hideProg();
    }


    @Override
    public void onCertificateSaved() {
        // With nothing queued, the screen closes at once. Otherwise the two upload callbacks below
        // decide when it finishes, and files already on the server are not sent again.
        if (newFirstFiles.size() + newSecondFiles.size() > 0) {
            presenter.uploadCertImages(newFirstFiles, newSecondFiles, loginInfo.getHospitalId());
        } else {
            hideProg();
            toast("\u4fdd\u5b58\u6210\u529f");
            finishLayout();
        }
    }

    @Override
    public void showCertificateSaveError(String msg) {
        // Each upload callback counts one finished file, and the screen closes when failures plus
        // successes reach the queued total. For example, one new license file and two new
        // second-grid files close it on the third callback, whatever the mix.
        uploadFailCount = uploadFailCount + 1;
        toast("" + msg);
        if (uploadFailCount + uploadSuccessCount == newFirstFiles.size() + newSecondFiles.size()) {
            hideProg();
            finishLayout();
            //结束了
        }
    }

    @Override
    public void showCertificateImages(List<Image> images, String path) {
        uploadSuccessCount = uploadSuccessCount + 1;
        // The first returned Image is keyed by the uploaded path so that a later preview removal
        // can delete it. An empty list or empty path still counts as a success.
        if (images != null && images.size() > 0 && !TextUtils.isEmpty(path)) {
            uploadedImageMap.put(path, images.get(0));
        }

        if (uploadFailCount + uploadSuccessCount == newFirstFiles.size() + newSecondFiles.size()) {
            hideProg();
            finishLayout();
            //结束了
        }
    }

    /**
     * 显示资质证件
     */
    @Override
    public void showCertificates(List<Cert> datas) {
        // Server image types map to grids: type "2" fills the license grid and supplies the
        // effective date, and type "3" fills the second grid. Type "1" is downloaded as type 3,
        // which matches no case when its download finishes, so only its map entry is kept.
        List<Image> oneImages = new ArrayList<>();
        List<Image> twoImages = new ArrayList<>();
        List<Image> thirdImages = new ArrayList<>();

        for (Cert cert : datas) {
            if ("3".equals(cert.imageType) && cert.imageList != null) {
                twoImages.addAll(cert.imageList);
            }
            if ("2".equals(cert.imageType)) {
                if (cert.imageList != null)
                    oneImages.addAll(cert.imageList);
                if (!TextUtils.isEmpty(cert.licenseEffectiveDate))//有效日期
                    tvDate.setText(cert.licenseEffectiveDate);
            }
            if ("1".equals(cert.imageType)&&cert.imageList!=null){
                thirdImages.addAll(cert.imageList);
            }
        }

        // With no images nothing is downloaded, so the progress hides here. Otherwise
        // pendingImageCount is set before any download starts, so the countdown begins at the full
        // total.
        if (oneImages.size() + twoImages.size() + thirdImages.size() == 0)
            hideProg();
        else {
            pendingImageCount = oneImages.size() + twoImages.size() + thirdImages.size();
            for (Image certImage : oneImages) {//类型1
                loadImageThumbnail(1, certImage);
            }

            for (Image certImage : twoImages) {//类型2
                loadImageThumbnail(2, certImage);
            }

            for (Image certImage : thirdImages) {//类型3
                loadImageThumbnail(3, certImage);
            }
        }
    }

    private void loadImageThumbnail(final int type, final Image certImage) {
        //加载图片
        new AsyncTask<String, Void, File>() {
            @Override
            protected File doInBackground(String... strings) {
                try {
                    return Glide.with(mContext)
                            .load(strings[0])
                            .downloadOnly(600, 600).get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                // Counted down even when a download fails, so the progress still hides after the
                // last one.
                pendingImageCount = pendingImageCount - 1;
                if (pendingImageCount == 0) {
                    hideProg();
                }
                if (file != null) {

                    // The downloaded file's path is the key rather than the URL, because grid
                    // items and preview results carry local paths.
                    uploadedImageMap.put("" + file.getAbsolutePath(), certImage);
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = file.getAbsolutePath();
                    imageItem.name = file.getName();
                    imageItem.addTime = System.currentTimeMillis();
                    switch (type) {
                        case 1:
                            uploadedFirstFiles.add(file);
                            firstImageItems.add(imageItem);
                            gridAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            uploadedSecondFiles.add(file);
                            secondImageItems.add(imageItem);
                            thumbAdapter.notifyDataSetChanged();
                            break;


                    }
                }
            }
        }.execute(certImage.accessUrl);
    }


    @Override
    protected void onDestroy() {
        // The presenter is released after the base class's teardown, and the null check covers a
        // destroy before it was created.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }


}
