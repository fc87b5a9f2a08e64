/*
 * Screen for writing a feedback entry: the title, submitting unit and phone come from dialogs,
 * plus free text, picked images and one recorded voice clip. Unit and phone are prefilled from the
 * cached login info. Picked images are compressed in the background into imageFiles. Save
 * validates the detail and submits it, and showOpinionResult receives the new opinion id, adds the
 * voice file to imageFiles and uploads every file under that id. Each dismissDialog call counts a
 * success and each showToast call counts a failure. Once the two counts add up to the file total,
 * the screen closes.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.OpinionCollectionDetail;
import com.obdavia.hospital.core.entry.OpinionResult;
import com.obdavia.hospital.core.entry.Voice;
import com.obdavia.hospital.core.presenter.doctor.OpinionCollectionPresenter;
import com.obdavia.hospital.core.view.common2.OpinionView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.RecordVoiceButton;
import com.obdavia.hospital.doctor.widget.VoicePlayer;
import com.obdavia.hospital.uicore.image.NormalImageAdapter;
import com.obdavia.hospital.uicore.widget.NumEditDialog;
import com.obdavia.hospital.uicore.widget.SimpleEditDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.melvarex.base.image.compress.ImageCompressor;
import com.melvarex.base.net.RxObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class EditFeedbackActivity extends BaseActivity implements OpinionView {
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.rv_img)
    ZRecyclerView rvImg;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.voice_linear)
    LinearLayout voiceLinear;
    @BindView(R.id.img_voice)
    RecordVoiceButton imgVoice;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_title)
    ZebraLayout zlTitle;
    @BindView(R.id.zl_commit_unit)
    ZebraLayout zlCommitUnit;
    @BindView(R.id.zl_phone)
    ZebraLayout zlPhone;

    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private NormalImageAdapter imageAdapter;
    /**
     * Request code for the image grid picker; the preview screen is started with its own request
     * code.
     */
    public static int requestImagePick = 0x104;
    /**
     * Compressed files waiting for upload. The voice file is added here only after submission, and
     * the list's size is the total that the upload counters must reach.
     */
    private List<File> imageFiles = new ArrayList<>();
    private Voice voice;
    private VoicePlayer voicePlayer;
    private LoginInfo loginInfo;
    private OpinionCollectionPresenter presenter;
    public String opinionId;
    private OpinionCollectionDetail detail;
    /**
     * Counters for upload callbacks; together with failCount they decide when all files are
     * accounted for.
     */
    private int successCount;
    private int failCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_feedback);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        detail = new OpinionCollectionDetail();
        voicePlayer = VoicePlayer.getInstance(mContext);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        presenter = new OpinionCollectionPresenter(this);
        titleBar.setOnTitleBarListener(this);
        // Unit and phone are prefilled, so only the title must be entered for validation to pass.
        detail.unit = loginInfo.getHospitalName();
        detail.phone = loginInfo.mobile;
        zlCommitUnit.setRightInfo(loginInfo.getHospitalName());
        zlPhone.setRightInfo(loginInfo.mobile);
        // Four-column vertical grid of thumbnails.
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));

        imageAdapter = new NormalImageAdapter(selectedImages, mContext);
        rvImg.setAdapter(imageAdapter);
        rvImg.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // Opens the preview for the tapped image; the kept images come back in
                // onActivityResult under result code 1005.
                Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                intent.putExtra("extra_image_items", selectedImages);
                intent.putExtra("selected_image_position", vh.getAdapterPosition());
                intent.putExtra("extra_from_items", true);
                startActivityForResult(intent, 261);
            }
        });
        imgVoice.setEnrecordVoiceListener(new RecordVoiceButton.EnRecordVoiceListener() {
            @Override
            public void onFinishRecord(long duration, String voiceName, String voicePath) {
                // Each recording replaces the previous one, so at most one voice clip is kept and
                // uploaded.
                voice = new Voice(duration, voiceName, voicePath);
                voiceLinear.setVisibility(View.VISIBLE);
                tvTime.setText(formatDuration(voiceName));

                ivVoice.setImageResource(R.drawable.v_anim3);
            }
        });
    }

    // Converts an "h:m:s" string into a total number of seconds
    private String formatDuration(String voiceName) {
        int d = 0;
        try {
            String[] split = voiceName.split(":");
            int hours = Integer.parseInt(split[0]);
            int minutes = Integer.parseInt(split[1]);
            int seconds = Integer.parseInt(split[2]);
            // For "0:01:05" this is 0*3600 + 1*60 + 5 = 65, returned as "65s". A null name, fewer
            // than three parts or a non-number lands in the catch and yields "0s".
            d = hours * 60 * 60 + minutes * 60 + seconds;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return d + "s";
    }

    @OnClick({R.id.btn_save, R.id.zl_phone, R.id.voice_linear, R.id.zl_title, R.id.img_add, R.id.zl_commit_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Text content is optional; an empty field leaves content unset, while title, unit
                // and phone are required.
                if (validateDetail(detail)) {
                    String trim = et.getText().toString();
                    if (!TextUtils.isEmpty(trim)) {
                        detail.content = trim;
                    }
                    // The result arrives in showOpinionResult, which starts the file uploads.
                    presenter.submitOpinion(detail, loginInfo.doctorId);
                }
                break;
            case R.id.zl_phone:
                inputPhone();
                break;
            case R.id.voice_linear:
                if (voice != null) {
                    // Toggles playback of the recorded clip.
                    playVoice(voice, R.id.iv_voice);
                }
                break;
            case R.id.zl_title:
                inputTitle();
                break;
            case R.id.img_add:
                // Picks come back in onActivityResult under result code 1004.
                startActivityForResult(new Intent(mContext, ImageGridActivity.class), requestImagePick);
                break;
            case R.id.zl_commit_unit:
                inputUnit();
                break;
        }
    }

    /**
     * Fields are checked in order (title, unit, phone), and only the first empty one gets a toast.
     */
    private boolean validateDetail(OpinionCollectionDetail detail) {
        boolean isValid = false;
        if (TextUtils.isEmpty(detail.title)) {
            toast("请填写标题");
        } else if (TextUtils.isEmpty(detail.unit)) {
            toast("请填写提交单位");
        } else if (TextUtils.isEmpty(detail.phone)) {
            toast("请填写联系电话");
        } else {
            isValid = true;
        }
        return isValid;
    }

    private void playVoice(Voice voice, int resId) {
        // A tap during playback stops it and restores the static icon, which makes the view a
        // play/stop toggle.
        if (voicePlayer.isPlaying()) {
            voicePlayer.stop();
            if (ivVoice != null) {
                ivVoice.setImageResource(R.drawable.v_anim3);
            }
        } else {
            // Stops any earlier playback and resets the old icon before it looks the view up again
            // by resId.
            voicePlayer.stop();
            if (ivVoice != null) {
                ivVoice.setImageResource(R.drawable.adj);
                ivVoice = null;
            }
            ivVoice = (ImageView) findViewById(resId);
            ivVoice.setImageResource(R.drawable.play_anim);
            ((AnimationDrawable) ivVoice.getDrawable()).start();
            // The listener is replaced on every play; onComplete puts back the static icon when
            // the clip ends.
            voicePlayer.setPlayListener(new VoicePlayer.PlayListener() {
                @Override
                public void onProgress(long currentDuration, String timeStr) {
                }

                @Override
                public void onDuration(long totalDuration, String durationStr) {
                }

                @Override
                public void onComplete() {
                    if (ivVoice != null) {
                        ivVoice.setImageResource(R.drawable.v_anim3);
                    }
                }
            });
            voicePlayer.play(voice.getFilePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            // images picked from the gallery
            if (data != null && requestCode == requestImagePick) {
                // Only the newly picked files are compressed and appended, so earlier compressed
                // files in imageFiles are kept.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                List<File> appendImgFiles = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    appendImgFiles.add(new File(images.get(i).path));
                }

                selectedImages.addAll(images);
                imageAdapter.notifyDataSetChanged();

                compressAndAppend(imageFiles, appendImgFiles);
            }
        } else if (resultCode == 1005) {
            // back from the preview, which may have removed images
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (images != null) {
                if (images.size() < 0) {
                    return;
                }
                // After a preview, the remaining images are compressed again into imageFiles.
                imageFiles.clear();
                selectedImages.clear();
                selectedImages.addAll(images);
                List<File> files = new ArrayList<>();
                for (ImageItem image : images) {
                    files.add(new File(image.path));
                }
                compressAndAppend(imageFiles, files);

                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    private void compressAndAppend(List<File> targetFiles, List<File> appendFiles) {
        // Compresses at level 3 and delivers the results on the main thread. The progress dialog
        // opens on subscribe and closes after the results are appended or after an error.
        ImageCompressor.compress(mApp, appendFiles).setLevel(3).asObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<List<File>>() {
            @Override
            public void subscribe(Disposable disposable) {
                // Registering the subscription in mCompositeDisposable ties it to the activity's
                // shared disposables.
                mCompositeDisposable.add(disposable);
                EditFeedbackActivity.this.showProg("请稍后");
            }

            @Override
            public void next(List<File> bs) {
                appendCompressed(bs);
            }

            @Override
            public void error(String s) {
                // On failure this batch adds nothing to imageFiles, although its thumbnails stay
                // in selectedImages.
                showError("压缩图片失败,请重试");
                EditFeedbackActivity.this.showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            public void appendCompressed(List<File> bs) {
                // Both callers pass imageFiles, so compressed results accumulate in the upload
                // list.
                targetFiles.addAll(bs);
                EditFeedbackActivity.this.showLoading();
            }
        });
    }

    private void inputTitle() {
        // validate accepts every string, so any confirmed text becomes the title.
        final SimpleEditDialog dialog = new SimpleEditDialog(this) {
            @Override
            public String getTitle() {
                return "填写标题";
            }

            @Override
            public boolean validate(String s) {
                return true;
            }
        };
        dialog.setListener(new SimpleEditDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String s) {
                detail.title = s;
                zlTitle.setRightInfo(detail.title);
            }
        });
        dialog.show();
    }

    private void inputUnit() {
        final SimpleEditDialog dialog = new SimpleEditDialog(this) {
            @Override
            public String getTitle() {
                return "填写提交单位";
            }

            @Override
            public boolean validate(String s) {
                return true;
            }
        };
        dialog.setListener(new SimpleEditDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String s) {
                detail.unit = s;
                zlCommitUnit.setRightInfo(detail.unit);
            }
        });
        dialog.show();
    }

    private void inputPhone() {
        final NumEditDialog dialog = new NumEditDialog(this) {
            @Override
            public String getTitle() {
                return "填写联系电话";
            }

            @Override
            public boolean validate(String s) {
                return true;
            }
        };
        dialog.setListener(new NumEditDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String s) {
                detail.phone = s;
                zlPhone.setRightInfo(detail.phone);
            }
        });
        dialog.show();
    }

    @Override
    public void showError(String errorMsg) {
        toast(errorMsg);
    }

    @Override
    public void showOpinionResult(OpinionResult result) {
        opinionId = result.opinionId + "";
        if (voice != null) {
            // The voice file joins the images in one upload list and counts toward the completion
            // total.
            imageFiles.add(new File(voice.getFilePath()));
        }
        if (imageFiles.size() > 0) {
            presenter.uploadImages(imageFiles, opinionId);
        } else {
            hideProg();
            toast("保存成功");
            finishLayout();
        }
    }

    @Override
    public void showMessage(String message) {
        showProg(message);
    }

    @Override
    public void showLoading() {
        hideProg();
    }

    @Override
    public void showToast(String errorMsg) {
        // Each showToast call is counted as a failed upload before the completion check.
        failCount++;
        toast(errorMsg + "");

        // With 3 images plus a voice clip, imageFiles holds 4. Three successes and one failure sum
        // to 4 and close the screen.
        if ((successCount + failCount) == imageFiles.size()) {
            hideProg();
            finishLayout();
        }
    }

    @Override
    public void dismissDialog() {
        // Each dismissDialog call is counted as a successful upload.
        successCount++;
        if ((successCount + failCount) == imageFiles.size()) {
            hideProg();
            finishLayout();
        }
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Playback is stopped when the title bar's right button is pressed.
        if (voicePlayer.isPlaying()) {
            voicePlayer.stop();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stops playback when back is pressed, and the key is still passed on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (voicePlayer.isPlaying()) {
                voicePlayer.stop();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (voicePlayer != null) {
            // Stopping and detaching the listener keeps onComplete from touching the icon after
            // the activity is destroyed.
            voicePlayer.stop();
            voicePlayer.setPlayListener(null);
        }
    }
}
