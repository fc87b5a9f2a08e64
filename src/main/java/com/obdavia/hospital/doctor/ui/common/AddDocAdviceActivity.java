/*
 * Collects a patient's name, phone, sex, age, remark, price and receiving institution, with
 * optional photos and a voice note, and submits them through DoctorAdvicePresenter. Picked images
 * are compressed in the background into imageFiles. On submit, those files plus the voice file go
 * to presenter.uploadImages, or presenter.submitAdvice is called when there are none. Prices come
 * from presenter.loadCosts via showCosts, the institution from a Hospital event on the default
 * EventBus, and sex from a list dialog, all gathered in adviceInfo. A created order opens
 * JhQrPayActivity and closes this screen.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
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

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.AdviceOrderResult;
import com.obdavia.hospital.core.entry.Cost;
import com.obdavia.hospital.core.entry.DoctorAdviceInfo;
import com.obdavia.hospital.core.entry.Hospital;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Voice;
import com.obdavia.hospital.core.presenter.common.DoctorAdvicePresenter;
import com.obdavia.hospital.core.view.common.AdviceOrderView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.RecordVoiceButton;
import com.obdavia.hospital.doctor.widget.VoicePlayer;
import com.obdavia.hospital.uicore.image.UnlimitedImageAdapter;
import com.obdavia.hospital.uicore.widget.SimpleListDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraInputLayout;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.melvarex.base.net.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDocAdviceActivity extends BaseActivity implements AdviceOrderView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_name)
    ZebraInputLayout zlName;
    @BindView(R.id.zl_phone)
    ZebraInputLayout zlPhone;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.zl_institution)
    ZebraLayout zlInstitution;
    @BindView(R.id.zl_price)
    ZebraLayout zlPrice;
    @BindView(R.id.submitBtn)
    StateButton submitBtn;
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
    /**
     * Adapter over imageItems; whenever that list changes, notifyDataSetChanged must follow so the
     * grid matches it.
     */
    private UnlimitedImageAdapter imageAdapter;
    /**
     * Picked images as shown in the grid; the preview screen receives this list and returns a
     * replacement for it.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    /**
     * Request code for the image picker, checked in onActivityResult; the preview screen uses 258
     * instead.
     */
    public static int IMAGE_REQUEST_CODE = 0x101;
    /**
     * Null until a recording finishes; each new recording replaces the earlier one, and its file
     * is added to the upload on submit.
     */
    private Voice voice;
    /**
     * Compressed image files ready for upload, filled asynchronously by compressAndUpload rather
     * than at pick time.
     */
    private List<File> imageFiles = new ArrayList<>();
    private DoctorAdvicePresenter presenter;
    /**
     * Read from the cache in onCreate; its doctorId is sent with every submission.
     */
    private LoginInfo loginInfo;
    /**
     * Accumulates the form values: sex and hospital are set when chosen, while the text fields are
     * copied in only when submit is pressed.
     */
    private DoctorAdviceInfo adviceInfo = new DoctorAdviceInfo();
    /**
     * Null until the presenter calls showCosts; the price dialog does nothing while it is null or
     * empty.
     */
    private List<Cost> costs;
    @BindView(R.id.tv_sex_hint)
    TextView tvSexHint;
    private VoicePlayer voicePlayer;

    /**
     * Views must be bound before initViews touches them, and the presenter must exist first
     * because initViews calls presenter.loadCosts. Registering with EventBus here is what lets
     * onEvent receive the chosen Hospital.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_doc_advice);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        presenter = new DoctorAdvicePresenter(this);
        voicePlayer = VoicePlayer.getInstance(mContext);
        initViews();
    }

    /**
     * Sets numeric input for phone and age, a four-column image grid with add and preview
     * handlers, and the voice recorder callback, then requests the price list.
     */
    private void initViews() {
        titleBar.setOnTitleBarListener(this);
        zlPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        zlAge.setInputType(InputType.TYPE_CLASS_NUMBER);
        mImagePicker.setCrop(false);
        rv.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        imageAdapter = new UnlimitedImageAdapter(imageItems, mContext);
        rv.setAdapter(imageAdapter);
        imageAdapter.setListener(new UnlimitedImageAdapter.ItemClickListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_REQUEST_CODE);
            }

            @Override
            public void onItemLongClick(int position) {

            }

            @Override
            public void onItemClick(int position) {
                // Hands the current list to the preview screen under request code 258; the list it
                // returns replaces imageItems in onActivityResult.
                Intent intent1 = new Intent(mContext, ImagePreviewDelActivity.class);
                intent1.putExtra("extra_image_items", imageItems);
                intent1.putExtra("selected_image_position", position);
                intent1.putExtra("extra_from_items", true);
                startActivityForResult(intent1, 258);
            }
        });
        imgVoice.setEnrecordVoiceListener(new RecordVoiceButton.EnRecordVoiceListener() {
            @Override
            public void onFinishRecord(long mSeconds, String string, String filePath) {
                // The callback's string is a colon-separated duration that toSeconds turns into a
                // label such as "65s".
                voice = new Voice(mSeconds, string, filePath);
                voiceLinear.setVisibility(View.VISIBLE);
                tvTime.setText(toSeconds(string));
                ivVoice.setImageResource(R.drawable.v_anim3);
            }


        });
        presenter.loadCosts();
    }

    /**
     * Builds a seconds label from a three-field "a:b:c" string by multiplying the first field by
     * 3600 and the second by 60, then adding the third: "00:01:05" gives 0 + 60 + 5 = "65s". Fewer
     * than three fields or a non-number throws inside the try, and seconds is assigned only after
     * all three parse, so the result is then "0s".
     */
    private String toSeconds(String string) {
        int seconds = 0;
        try {
            String[] s = string.split(":");
            int hours = Integer.parseInt(s[0]);
            int second = Integer.parseInt(s[1]);
            int m = Integer.parseInt(s[2]);
            seconds = hours * 60 * 60 + second * 60 + m;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seconds + "s";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            if (data != null && requestCode == IMAGE_REQUEST_CODE) {
                ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                List<File> compr = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    compr.add(new File(items.get(i).path));
                }
                // The grid shows new images at once, before compression finishes; their files
                // reach imageFiles only when the compressor emits.
                imageItems.addAll(items);
                imageAdapter.notifyDataSetChanged();
                compressAndUpload(imageFiles, compr);
            }
        } else if (resultCode == 1005) {
            //预览界面返回
            if (data != null && requestCode == 258) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null && images.size() >= 0) {
                    // Both lists are rebuilt from what the preview returns, so images removed
                    // there are also dropped from the upload. The rest are compressed again.
                    imageFiles.clear();
                    imageItems.clear();
                    imageItems.addAll(images);
                    List<File> compr = new ArrayList<>();
                    for (ImageItem image : images) {
                        compr.add(new File(image.path));
                    }
                    compressAndUpload(imageFiles, compr);
                    imageAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Compresses the given files at level 3 and, on the main thread, appends the results to the
     * passed list, which is the imageFiles field at both call sites; it never clears that list.
     * The subscription is added to mCompositeDisposable, a progress message is shown on subscribe,
     * and showLoading hides it on either result.
     */
    private void compressAndUpload(List<File> imageFiles, List<File> compressed) {
        com.melvarex.base.image.compress.ImageCompressor.compress(mApp, compressed)
                .setLevel(3)
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<List<File>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        showProg("请稍后");
                    }

                    @Override
                    public void error(String msg) {
                        // On failure nothing is added to the list, and showLoading hides the
                        // progress shown at subscribe.
                        showError("压缩图片失败,请重试");
                        showLoading();
                    }

                    @Override
                    public void next(List<File> files) {
                        imageFiles.addAll(files);
                        showLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Checks adviceInfo in the order name, phone, sex, age, price and institution, toasting the
     * first empty one and returning false. Remark, images and voice are optional. It reads only
     * adviceInfo, so submit must copy the view values in before calling it.
     */
    public boolean validateInput() {
        if (TextUtils.isEmpty(adviceInfo.patientName)) {
            toast("患者姓名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(adviceInfo.patientMobile)) {
            toast("联系电话不能为空");
            return false;
        }
        if (TextUtils.isEmpty(adviceInfo.patientSex)) {
            toast("性别不能为空");
            return false;
        }

        if (TextUtils.isEmpty(adviceInfo.patientAge)) {
            toast("年龄不能为空");
            return false;
        }

        if (TextUtils.isEmpty(adviceInfo.costValue)) {
            toast("价格不能为空");
            return false;
        }
        if (TextUtils.isEmpty(adviceInfo.acceptHospitalId)) {
            toast("请选择接收医疗机构");
            return false;
        }
        return true;
    }

    @Override
    public void showError(String msg) {
        toast(msg);

    }

    /**
     * The view callbacks map onto the base progress display: showMessage shows progress with the
     * given text.
     */
    @Override
    public void showMessage(String msg) {
        showProg(msg);
    }

    /**
     * Despite its name, showLoading hides the progress display, which ends every progress shown by
     * showProg or showMessage.
     */
    @Override
    public void showLoading() {
        hideProg();
    }

    @Override
    public void showAdviceOrderResult(AdviceOrderResult result) {
        toast("创建成功");
        Bundle bundle = new Bundle();
        bundle.putSerializable(JhQrPayActivity.ORDER_RESULT_KEY, result);
        go(JhQrPayActivity.class, bundle);
        finish();
    }

    @Override
    public void showCosts(List<Cost> costs) {
        this.costs = costs;
    }


    /**
     * Dispatches the five clickable rows by view id.
     */
    @OnClick({R.id.zl_institution, R.id.zl_price, R.id.submitBtn, R.id.voice_linear, R.id.zl_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zl_institution:
                go(DocAdviceChooseHospitalActivity.class);
                break;
            case R.id.zl_price:
                showPriceDialog(costs);
                break;
            case R.id.submitBtn:
                // Text fields are copied into adviceInfo only now. Sex and institution were stored
                // when chosen, and price is read back from the row label set by the price dialog.
                adviceInfo.patientName = zlName.getContent();
                adviceInfo.patientMobile = zlPhone.getContent();
                adviceInfo.costValue = zlPrice.getRightInfo();
                adviceInfo.patientAge = zlAge.getContent();
                adviceInfo.adviceRemark = etOther.getText().toString();
                // A copy, so adding the voice file leaves imageFiles unchanged; it holds only
                // images whose compression has already emitted results.
                List<File> uploadFiles = new ArrayList<>(imageFiles);
                if (null != voice) {
                    uploadFiles.add(new File(voice.getFilePath()));
                }
                if (validateInput()) {

                    // With any file the presenter uploads first; otherwise it submits directly
                    // with two empty string arguments.
                    if (uploadFiles.size() > 0) {
                        presenter.uploadImages(loginInfo.doctorId, adviceInfo, uploadFiles);
                    } else {
                        presenter.submitAdvice(loginInfo.doctorId, adviceInfo, "", "");
                    }
                }
                break;
            // Tapping the voice row plays or stops the recording; nothing happens before a
            // recording exists.
            case R.id.voice_linear:
                if (null != voice) {
                    playVoice(voice, R.id.iv_voice);
                }
                break;
            case R.id.zl_sex:
                showSexDialog();
                break;
        }
    }

    /**
     * Acts as a toggle: if audio is playing it stops and resets the icon; otherwise it stops, resets the old
     * icon, then plays with an animation.
     */
    private void playVoice(Voice voice, int id) {
        if (voicePlayer.isPlaying()) {
            voicePlayer.stop();
            if (ivVoice != null) {
                ivVoice.setImageResource(R.drawable.v_anim3);
            }
        } else {
            // Stops any earlier playback and resets its icon, then looks the icon up again by id;
            // the only caller passes R.id.iv_voice, the same view as the bound field.
            voicePlayer.stop();
            if (ivVoice != null) {
                ivVoice.setImageResource(R.drawable.adj);
                ivVoice = null;
            }
            ivVoice = (ImageView) findViewById(id);
            ivVoice.setImageResource(R.drawable.play_anim);
            // The cast requires play_anim to be an AnimationDrawable; the animation stays visible
            // until onComplete or the next tap swaps the image.
            AnimationDrawable animationDrawable = (AnimationDrawable) ivVoice.getDrawable();
            animationDrawable.start();
            voicePlayer.setPlayListener(new VoicePlayer.PlayListener() {
                @Override
                public void onComplete() {
                    if (ivVoice != null) {
                        ivVoice.setImageResource(R.drawable.v_anim3);
                    }
                }

                @Override
                public void onStart(long mSecond, String p) {

                }

                @Override
                public void onStop(long mSecond, String p) {

                }
            });
            voicePlayer.play(voice.getFilePath());
        }
    }

    /**
     * Shows the two options; a selection hides the hint, shows the chosen label and stores the
     * one-based position as text, so "男" gives "1" and "女" gives "2".
     */
    private void showSexDialog() {
        List<String> items = new ArrayList<>();
        items.add("男");
        items.add("女");
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return items;
            }
        };
        dialog.setTitle("选择性别");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tvSexHint.setVisibility(View.GONE);
                zlSex.setRightInfo(items.get(position));
                adviceInfo.patientSex = (position + 1) + "";
            }
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Hospital hospital) {
        zlInstitution.setRightInfo(hospital.hospitalName);
        adviceInfo.acceptHospitalId = hospital.hospitalId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (voicePlayer != null) {
            voicePlayer.stop();
            voicePlayer.setPlayListener(null);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Lists each cost's costValue; choosing one only sets the price row label, which submit later
     * reads back as adviceInfo.costValue. Returns without a dialog if costs are not loaded or are
     * empty.
     */
    private void showPriceDialog(List<Cost> costs) {
        if (costs == null || costs.size() == 0) {
            return;
        }
        List<String> items = new ArrayList<>();
        for (Cost cost : costs) {
            items.add(cost.costValue);
        }
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return items;
            }
        };
        dialog.setTitle("选择医嘱价格");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                zlPrice.setRightInfo(items.get(pos));
            }
        });
        dialog.show();
    }
}
