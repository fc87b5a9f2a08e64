/*
 * Shows one advice record loaded by id and lets the doctor edit its patient fields, images and
 * voice note, saving through DoctorAdviceEditPresenter. onCreate reads the DoctorAdvice passed in
 * the intent and asks the presenter for its details. showDoctorAdviceInfo then fills the form and
 * downloads every attached picture and the voice file through loadImage. Picked images are
 * compressed into newFiles, while uploadedImages maps local paths to their server Image records.
 * On save, onTitleBarRightClick calls submitAdvice when newFiles holds anything, otherwise
 * saveAdvice with the joined upload ids; the presenter answers through the DoctorAdviceView
 * callbacks.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.AdviceOrderResult;
import com.obdavia.hospital.core.entry.DocManagerInfo;
import com.obdavia.hospital.core.entry.DoctorAdvice;
import com.obdavia.hospital.core.entry.DoctorAdviceInfo;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Voice;
import com.obdavia.hospital.core.presenter.common.DoctorAdviceEditPresenter;
import com.obdavia.hospital.core.view.common.DoctorAdviceView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.RecordVoiceButton;
import com.obdavia.hospital.doctor.widget.VoicePlayer;
import com.obdavia.hospital.uicore.image.UnlimitedImageAdapter;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.SimpleListDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraInputLayout;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.melvarex.base.image.compress.ImageCompressor;
import com.melvarex.base.net.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public class DocAdviceDetailActivity extends BaseActivity implements DoctorAdviceView {


    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_name)
    ZebraInputLayout zlName;
    @BindView(R.id.zl_phone)
    ZebraInputLayout zlPhone;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.tv_institution)
    TextView tvInstitution;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.voice_linear)
    LinearLayout voiceLinear;
    @BindView(R.id.img_voice)
    RecordVoiceButton imgVoice;
    @BindView(R.id.zl_sex)
    ZebraLayout zlSex;
    @BindView(R.id.zl_age)
    ZebraInputLayout zlAge;
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.sb_pay_code)
    StateButton sbPayCode;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.sb_chat1)
    StateButton sbChat1;
    @BindView(R.id.bottom_linear1)
    LinearLayout bottomLinear1;
    @BindView(R.id.sb_chat2)
    StateButton sbChat2;
    @BindView(R.id.bottom_linear2)
    LinearLayout bottomLinear2;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private DoctorAdviceEditPresenter presenter;
    private DoctorAdvice advice;//通过传值过来
    private DoctorAdviceInfo adviceInfo;//请求回来的数据 里面可以取到图片 语音

    private LoginInfo loginInfo;
    /**
     * Request code for ImageGridActivity; onActivityResult acts on it only together with result
     * code 1004.
     */
    public static int REQUEST_CODE_PICK_IMAGE = 0X101;

    private UnlimitedImageAdapter imageAdapter;
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();

    private Voice voice;
    /**
     * Set only when a recording finishes on this screen, so a voice note downloaded from the
     * server fills voice but is never queued for upload on save.
     */
    private boolean hasVoice;

    /**
     * Its listener is cleared in onDestroy so playback callbacks stop reaching this activity's
     * views.
     */
    private VoicePlayer audioPlayer;

    //已经存在或者已经上传的 比如从详情进来的数据 或者上一次已经上传成功的
    private List<File> existingFiles = new ArrayList<>();
    //只保存需要上传的文件
    private List<File> newFiles = new ArrayList<>();

    /**
     * The key is a local absolute file path and the value is the server Image for that file. A
     * null value acts as a placeholder: joinUploadIds skips it and the preview branch of
     * onActivityResult treats that path as not uploaded.
     */
    private Map<String, Image> uploadedImages = new HashMap<>();

    /**
     * Filled by showDocManagerInfo; the chat buttons use it only when adviceType is 0.
     */
    private DocManagerInfo docManagerInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_advice_detail);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        presenter = new DoctorAdviceEditPresenter(this);

        zlPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        zlAge.setInputType(InputType.TYPE_CLASS_NUMBER);
        mImagePicker.setCrop(false);

        Bundle bundle = getIntent().getExtras();
        audioPlayer = VoicePlayer.getInstance(mContext);


        // The extras must carry a DoctorAdvice under BUNDLE_ADVICE, because advice is dereferenced
        // below with no null check.
        advice = (DoctorAdvice) bundle.getSerializable("BUNDLE_ADVICE");

        loginInfo = mCacheUtils.getModel(LoginInfo.class);

        rv.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        imageAdapter = new UnlimitedImageAdapter(selectedImages, mContext);
        rv.setAdapter(imageAdapter);

        imageAdapter.setListener(new UnlimitedImageAdapter.ItemClickListener() {
            @Override
            public void onAddClick() {

                Intent intent = new Intent(mContext, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);


            }

            @Override
            public void onItemClick(int position) {
                Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                // The preview gets the whole current list and the tapped index; its result comes
                // back to onActivityResult as request 258 with result code 1005.
                intentPreview.putExtra("extra_image_items", selectedImages);
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, 258);

            }

            @Override
            public void onItemLongClick(int position) {

            }
        });

        imgVoice.setEnrecordVoiceListener(new RecordVoiceButton.EnRecordVoiceListener() {
            @Override
            public void onFinishRecord(long length, String strLenth, String filePath) {
                /**
                 * 1.创建Voice对象
                 * 2.初始化控件显示
                 */
                voice = new Voice(length, strLenth, filePath);
                hasVoice = true;

                voiceLinear.setVisibility(View.VISIBLE);
                // tvTime shows a seconds count built by formatDuration, so "00:01:05" is shown as
                // "65s".
                tvTime.setText(formatDuration(strLenth));
                ivVoice.setImageResource(R.drawable.v_anim3);


            }
        });

        // adviceType 0 with state "2", or any other adviceType, shows bottomLinear2; adviceType 0
        // with any other state shows bottomLinear1. Both bars hold chat buttons that onViewClicked
        // handles the same way.
        if (advice.adviceType == 0) {
            if ("2".equals(advice.state)) {
                bottomLinear2.setVisibility(View.VISIBLE);
            } else {
                bottomLinear1.setVisibility(View.VISIBLE);
            }
        } else {
            titleBar.setRightInfo("");
            bottomLinear2.setVisibility(View.VISIBLE);
        }
        // Details arrive later in showDoctorAdviceInfo; until then adviceInfo is null and every
        // handler that needs it does nothing.
        presenter.loadAdvice(advice.id);

    }

    /**
     * 将 时:分:秒 格式的时长转换为秒数
     */
    private String formatDuration(String text) {
        // Stays 0 on any parse failure, such as fewer than three parts, non-numeric parts or null
        // text, because the sum is assigned only after every part parses; bad input therefore
        // yields "0s".
        int timeLength = 0;
        try {
            String[] ss = text.split(":");
            // Worked example: "01:02:03" gives 1*3600 + 2*60 + 3 = 3723.
            timeLength = (Integer.parseInt(ss[0]) * 60) * 60 + (Integer.parseInt(ss[1]) * 60) + Integer.parseInt(ss[2]);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeLength + "s";


    }


    @OnClick({R.id.zl_sex,
            R.id.sb_chat1,
            R.id.sb_chat2,
            R.id.voice_linear,
            R.id.sb_pay_code
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zl_sex:
                // The picker writes its choice into adviceInfo, so it opens only after the details
                // have loaded.
                if (adviceInfo != null) {
                    showSexPicker();
                }
                break;
            case R.id.sb_chat1:
            case R.id.sb_chat2:
                //----区分是自己的还是对方的---
                if (advice.adviceType == 0) {
                    if (docManagerInfo != null && !TextUtils.isEmpty(docManagerInfo.imUserId)) {
                        RongIM.getInstance().startPrivateChat(mContext, docManagerInfo.imUserId, TextUtils.isEmpty(docManagerInfo.trueName) ? "" : docManagerInfo.trueName);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                } else {
                    if (adviceInfo != null && !TextUtils.isEmpty(adviceInfo.createImUserId)) {
                        RongIM.getInstance().startPrivateChat(mContext, adviceInfo.createImUserId, TextUtils.isEmpty(adviceInfo.createTrueName) ? "" : adviceInfo.createTrueName);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    }
                }
                break;
            case R.id.voice_linear:
                if (voice != null) {
                    playVoice(voice, R.id.iv_voice);
                }
                break;
            case R.id.sb_pay_code:
                // Hands the cost and the order number to JhQrPayActivity under ORDER_RESULT_KEY.
                if (advice != null && adviceInfo != null) {
                    AdviceOrderResult result = new AdviceOrderResult(adviceInfo.costValue, advice.orderNumber);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(JhQrPayActivity.ORDER_RESULT_KEY, result);
                    go(JhQrPayActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Works as a toggle. A tap during playback stops it and restores the idle icon. Otherwise it
     * stops any playback, resets the previously animated icon, starts the frame animation on the
     * view with resId and plays the file.
     */
    private void playVoice(Voice voice, int resId) {
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
            if (ivVoice != null) {
                ivVoice.setImageResource(R.drawable.v_anim3);
            }
        } else {
            audioPlayer.stop();
            if (ivVoice != null) {
                ivVoice.setImageResource(R.drawable.adj);
                ivVoice = null;
            }
            // ivVoice is read again from resId so that onPlayComplete resets whichever view is
            // animating now.
            ivVoice = (ImageView) findViewById(resId);
            ivVoice.setImageResource(R.drawable.play_anim);
            // The cast needs play_anim to be an animation-list drawable.
            AnimationDrawable drawable = (AnimationDrawable) ivVoice.getDrawable();
            drawable.start();
            audioPlayer.setPlayListener(new VoicePlayer.PlayListener() {
                @Override
                public void onPlayStart(long length, String filePath) {

                }

                @Override
                public void onPlayStop(long length, String filePath) {

                }

                @Override
                public void onPlayComplete() {
                    if (ivVoice != null) {
                        ivVoice.setImageResource(R.drawable.v_anim3);
                    }
                }
            });
            audioPlayer.play(voice.getFilePath());
        }
    }


    private void showSexPicker() {
        final List<String> items = new ArrayList<>();
        items.add("男");
        items.add("女");

        final SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return items;
            }
        };
        dialog.setTitle("选择性别");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                zlSex.setRightInfo(items.get(position));
                // Position 0 stores "1" and position 1 stores "2". showDoctorAdviceInfo maps "1"
                // back to the first label and any other value to the second.
                adviceInfo.patientSex = position + 1 + "";
            }
        });
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Needs both the loaded details and the required fields; checkRequiredFields toasts the
        // first missing one.
        if (adviceInfo != null && checkRequiredFields()) {
            if (voice != null&&hasVoice) {
                // File equality compares paths, so pressing save again never queues the same
                // recording twice.
                if (!newFiles.contains(new File(voice.getFilePath()))) {
                    newFiles.add(new File(voice.getFilePath()));
                }
            }

            // The form is copied into adviceInfo just before sending, so both presenter calls
            // carry the current edits.
            adviceInfo.patientName = zlName.getContent();
            adviceInfo.patientMobile = zlPhone.getContent();
            adviceInfo.patientAge = zlAge.getContent();
            adviceInfo.adviceRemark = etOther.getText().toString();

            // With pending files, submitAdvice receives those files plus uploadedImages. Otherwise
            // saveAdvice receives only the comma-joined ids of images already on the server.
            if (newFiles.size() > 0) {
                presenter.submitAdvice(loginInfo.doctorId, adviceInfo, newFiles, uploadedImages);
            } else {
                presenter.saveAdvice(adviceInfo, joinUploadIds());
            }
        }
    }

    /**
     * Joins the non-empty uploadId values with commas: ids "a" and "b" give "a,b", and no ids give
     * "". The order follows HashMap iteration, not the order of the grid.
     */
    private String joinUploadIds() {
        List<Image> temp = new ArrayList<>();
        Set<Map.Entry<String, Image>> sets = uploadedImages.entrySet();
        for (Map.Entry<String, Image> image : sets) {
            Image value = image.getValue();
            if (value != null && !TextUtils.isEmpty(value.uploadId)) {
                temp.add(value);
            }
        }
        String ids = "";

        for (int i = 0; i < temp.size(); i++) {
            if (i == temp.size() - 1) {
                ids += temp.get(i).uploadId;
            } else {
                ids += temp.get(i).uploadId + ",";
            }
        }
        return ids;
    }

    /**
     * 检查必填项
     */
    private boolean checkRequiredFields() {
        // Checks name, then phone, then receiving hospital, and toasts only the first failure.
        // Age, sex and remark are optional.
        boolean isPass = false;
        if (TextUtils.isEmpty(zlName.getContent())) {
            toast("请填写患者姓名");
        } else if (TextUtils.isEmpty(zlPhone.getContent())) {
            toast("请填写联系电话");
        } else if (TextUtils.isEmpty(adviceInfo.acceptHospitalId)) {
            toast("请填写接收医疗机构");
        } else {
            isPass = true;
        }
        return isPass;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch pairs a result code with a request code: 1004 with REQUEST_CODE_PICK_IMAGE
        // from the picker, and 1005 with request 258 from the preview.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_PICK_IMAGE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                List<File> tempFiles = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    tempFiles.add(new File(images.get(i).path));
                }

                // New picks appear in the grid at once, and their compressed copies join newFiles
                // later in compressAndUpload.
                selectedImages.addAll(images);
                imageAdapter.notifyDataSetChanged();

                for (int i = 0; i < newFiles.size(); i++) {
                    uploadedImages.put(newFiles.get(i).getAbsolutePath(), null);
                }

                compressAndUpload(newFiles, tempFiles);


            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == 258) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    if (images.size() >= 0) {
                        // 找出用户删除的item
                        for (int i = 0; i < selectedImages.size(); i++) {
                            if (!images.contains(selectedImages.get(i))) {
                                Image u = uploadedImages.get(selectedImages.get(i).path);
                                if (u != null) {
                                    presenter.deleteUpload(u);
                                    uploadedImages.remove(selectedImages.get(i).path);
                                }
                            }
                        }
                        // Rebuilds the state from the list the preview returned. Images still
                        // mapped to an Image are treated as existing, and the rest are compressed
                        // and queued for upload again.
                        newFiles.clear();
                        selectedImages.clear();
                        selectedImages.addAll(images);

                        // 已上传的归入已存在列表，其余为待上传的文件
                        List<File> tempFiles = new ArrayList<>();
                        for (ImageItem item : images) {
                            // A null placeholder counts as not uploaded, so that image is
                            // compressed and queued again.
                            if (uploadedImages.get(item.path) != null) {
                                existingFiles.add(new File(item.path));
                            } else {
                                tempFiles.add(new File(item.path));
                            }

                        }
                        compressAndUpload(newFiles, tempFiles);

                        imageAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Compresses tempFiles at level 3 and, on the main thread, appends the results to files, which
     * is newFiles at both call sites. Nothing is sent to the server here; sending happens on save.
     * Progress is shown on subscribe and hidden on a result or an error.
     */
    private void compressAndUpload(final List<File> files, List<File> tempFiles) {
        ImageCompressor.compress(mApp, tempFiles).setLevel(3).asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<List<File>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        // Registered in mCompositeDisposable together with the activity's other
                        // subscriptions.
                        mCompositeDisposable.add(d);
                        showProg("请稍后");
                    }

                    @Override
                    public void next(List<File> value) {
                        addResult(value);
                    }

                    @Override
                    public void error(String msg) {
                        showError("压缩图片失败,请重试");
                        // In this activity showLoading hides the progress dialog.
                        showLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    private void addResult(List<File> result) {
                        files.addAll(result);
                        showLoading();
                    }
                });
    }

    /**
     * Downloads an Image's accessUrl through Glide on a background thread. Back on the main
     * thread, a URL ending in ".amr" becomes the voice note, and any other URL becomes a grid
     * image that counts as already uploaded.
     */
    private void loadImage(final Image image) {
        new AsyncTask<String, Void, File>() {

            @Override
            protected File doInBackground(String... strings) {
                return loadFile(strings);
            }

            @Override
            protected void onPostExecute(File file) {
                handleFile(file);
            }

            protected File loadFile(String... strings) {
                try {
                    // get() blocks, which is why it runs in doInBackground; interruption or
                    // failure returns null, and the file is then dropped with no message.
                    return Glide.with(mContext).load(strings[0])
                            .downloadOnly(600, 600)
                            .get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }

                return null;
            }

            protected void handleFile(File file) {
                super.onPostExecute(file);
                if (file != null) {
                    if (!image.accessUrl.endsWith(".amr")) {
                        // Keyed by the downloaded file's path so a later deletion in the preview
                        // finds this Image and calls deleteUpload.
                        uploadedImages.put("" + file.getAbsolutePath(), image);

                        ImageItem item = new ImageItem();
                        item.path = file.getAbsolutePath();
                        item.name = file.getName();
                        item.addTime = System.currentTimeMillis();

                        existingFiles.add(file);
                        selectedImages.add(item);
                        imageAdapter.notifyDataSetChanged();
                    }else {
                        // The length is the file size in bytes and the text length is empty, so
                        // tvTime shows empty text for a downloaded note, and hasVoice stays false.
                        Voice voice = new Voice(file.length(),"",file.getAbsolutePath());
                        DocAdviceDetailActivity.this.voice = voice;

                        voiceLinear.setVisibility(View.VISIBLE);
                        tvTime.setText(voice.getStrLength());
                        ivVoice.setImageResource(R.drawable.v_anim3);
                    }

                }
            }
        }.execute(image.accessUrl);
    }


    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showMessage(String msg) {
        // showMessage shows the progress dialog, while showLoading below hides it.
        showProg(msg);
    }

    @Override
    public void showLoading() {
        hideProg();
    }

    @Override
    public void showDoctorAdviceInfo(DoctorAdviceInfo advice) {
        // Stored first because the click handlers and the save step depend on it.
        this.adviceInfo = advice;

        zlName.setContent((TextUtils.isEmpty(advice.patientName) ? "" : advice.patientName));
        zlPhone.setContent((TextUtils.isEmpty(advice.patientMobile) ? "" : advice.patientMobile));

        tvInstitution.setText((TextUtils.isEmpty(advice.acceptHospitalName) ? "" : advice.acceptHospitalName));
        zlAge.setContent((TextUtils.isEmpty(advice.patientAge) ? "" : advice.patientAge));
        // Any value other than "1", including null, shows the second label.
        zlSex.setRightInfo(("1".equals(advice.patientSex) ? "男" : "女"));
        etOther.setText((TextUtils.isEmpty(advice.adviceRemark) ? "" : advice.adviceRemark));

        // For adviceType 1 the institution row is relabelled and shows the creating doctor's name
        // instead of the hospital.
        if (this.advice.adviceType == 1) {
            tvTitle.setText("创建医嘱医生");
            tvInstitution.setText(TextUtils.isEmpty(advice.createTrueName) ? "" : advice.createTrueName);
        }
        Uri portraitUri = Uri.parse(TextUtils.isEmpty(advice.createThumbnailIcon) ? "" : advice.createThumbnailIcon);
        // Refreshes RongIM's user cache for the creator, so a chat with them shows this name and
        // portrait.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(advice.createImUserId, advice.createTrueName, portraitUri));

        // The manager lookup runs only for adviceType 0, and its result arrives in
        // showDocManagerInfo.
        if (!TextUtils.isEmpty(advice.acceptHospitalId) && this.advice.adviceType == 0) {//接收医院
            presenter.loadDocManagers(advice.acceptHospitalId);
        }


        List<Image> imageList = new ArrayList<>();
        if (advice.listImage != null && advice.listImage.size() > 0) {
            imageList.addAll(advice.listImage);
        }
        // The voice URL is wrapped in an Image so loadImage handles it alongside the pictures; the
        // ".amr" suffix check there tells them apart.
        if (!TextUtils.isEmpty(advice.adviceVoice)) {
            Image voice = new Image();
            voice.accessUrl =advice.adviceVoice;
            imageList.add(voice);
        }
        // Each download runs in its own AsyncTask, so images may appear in any order.
        for (Image image : imageList) {
            loadImage(image);
        }


    }

    @Override
    public void hideLoading() {
        // The presenter's hideLoading callback serves as the save-success signal here: it toasts
        // and closes the screen through finishLayout.
        toast("保存成功");
        finishLayout();
    }

    @Override
    public void showDocManagerInfo(DocManagerInfo docManagerInfo) {
        // Kept for the chat buttons; the cache refresh below gives that chat the manager's name
        // and portrait.
        this.docManagerInfo = docManagerInfo;
        Uri portraitUri = Uri.parse(TextUtils.isEmpty(docManagerInfo.thumbnailIcon) ? "" : docManagerInfo.thumbnailIcon);
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(docManagerInfo.imUserId, docManagerInfo.trueName, portraitUri));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and drops the listener so no callback touches views after destruction.
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.setPlayListener(null);
        }
    }
}
