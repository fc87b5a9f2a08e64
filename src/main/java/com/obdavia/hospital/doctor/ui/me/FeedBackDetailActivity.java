/*
 * Shows one feedback opinion passed in through the intent. Its title and comment count come
 * straight from that object, then a presenter call loads the full detail, whose text, comments and
 * media arrive through the view callbacks. Each media URL is downloaded off the main thread: image
 * files feed a four-column grid that opens a full-screen preview on tap, and a file whose URL ends
 * in ".amr" becomes the playable voice clip. The comment and image lists are fields shared in
 * place with their adapters, so every change to them is followed by a notify call. Tapping the
 * voice row toggles playback on a VoicePlayer, and the title bar's right button, the back key and
 * onDestroy all stop it.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Comment;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.OpinionCollection;
import com.obdavia.hospital.core.entry.OpinionCollectionDetail;
import com.obdavia.hospital.core.entry.Voice;
import com.obdavia.hospital.core.presenter.doctor.OpinionDetailPresenter;
import com.obdavia.hospital.core.view.common2.OpinionCollectionDetailView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.CommentAdapter;
import com.obdavia.hospital.doctor.adapter.clinic.ImagePickerAdapter;
import com.obdavia.hospital.doctor.widget.VoicePlayer;
import com.obdavia.hospital.uicore.widget.MultiLineEditDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class FeedBackDetailActivity extends BaseActivity implements OpinionCollectionDetailView {
    /**
     * Holds downloaded images as local file paths; the same list instance backs imageAdapter and
     * is put into the preview intent, and items are only ever appended to it.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Backs commentAdapter directly; showDetail appends the loaded comments and showToast appends
     * a locally built one.
     */
    private List<Comment> comments = new ArrayList<>();
    private ImagePickerAdapter imageAdapter;
    private CommentAdapter commentAdapter;
    private OpinionDetailPresenter presenter;
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_title)
    ZebraLayout zlTitle;    //反馈意见
    @BindView(R.id.tv)
    TextView tv;    //反馈意见  内容
    @BindView(R.id.rv_img)
    ZRecyclerView rvImg;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;  //语音
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.voice_linear)
    LinearLayout voiceLinear;
    @BindView(R.id.zl_common_count)
    ZebraLayout zlCommonCount;  //评论次数  全部评论（6）
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.iv_flower)
    ImageView ivFlower;
    @BindView(R.id.tv_reply)
    TextView tvReply;

    private VoicePlayer voicePlayer;
    private LoginInfo loginInfo;
    /**
     * Null until loadMedia finishes downloading an ".amr" file; playVoice reads its file path.
     */
    private Voice voice;
    /**
     * Read from the "BUNDLE_OPINION" extra; its opinionId keys every presenter call, so the flower
     * and reply handlers rely on it being non-null.
     */
    private OpinionCollection opinion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_detail);
        ButterKnife.bind(this);
        presenter = new OpinionDetailPresenter(this);
        // Cached login whose hospital name is attached to submitted and locally echoed comments.
        loginInfo = mCacheUtils.get(LoginInfo.class);
        voicePlayer = VoicePlayer.getInstance(mContext);

        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle, though the opinion inside it may be absent.
        opinion = (OpinionCollection) getIntent().getExtras().getSerializable("BUNDLE_OPINION");
        titleBar.setOnTitleBarListener(this);
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        imageAdapter = new ImagePickerAdapter(images, mContext);
        rvImg.setAdapter(imageAdapter);
        // Tapping a thumbnail opens the picker library's preview on the whole image list at the
        // tapped adapter position, with request code 261.
        rvImg.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                intent.putExtra("extra_image_items", images);
                intent.putExtra("selected_image_position", holder.getAdapterPosition());
                intent.putExtra("extra_from_items", true);
                startActivityForResult(intent, 261);

            }
        });
        // Both adapters are attached before any load is requested, so the detail callback finds
        // them in place.
        commentAdapter = new CommentAdapter(comments, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(commentAdapter);

        // Without an opinion nothing is requested and the header keeps its layout defaults.
        if (opinion != null) {
            // A missing title is shown as an empty string rather than null.
            String title = "";
            if (!TextUtils.isEmpty(opinion.title)) {
                title = opinion.title;
            }
            zlTitle.setRightInfo(title);
            // The count comes from the passed-in opinion, not from the loaded comment list, so it
            // shows the value at the time the screen was opened.
            zlCommonCount.setTitle("全部评论(" + opinion.countComments + ")");
            presenter.loadOpinionDetail(opinion.opinionId);
        }

    }


    /**
     * One handler for the three clickable views, dispatched on view id by the bindings class.
     */
    @OnClick({R.id.voice_linear, R.id.iv_flower, R.id.tv_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.voice_linear: //音频播放
                // Passes the clip set by loadMedia and the icon's id, so the icon to animate is
                // looked up again on each tap.
                playVoice(voice, R.id.iv_voice);
                break;
            case R.id.iv_flower: //收到花朵
                //播放花朵飞霞动画
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.flower_anim);
                ivFlower.startAnimation(animation);
                //通知后台
                presenter.loadOpinionDetailQuietly(opinion.opinionId);
                break;
            case R.id.tv_reply: //补充评论
                // validate accepts any text, so the only filter is the empty check in onConfirm:
                // blank input sends no request.
                MultiLineEditDialog dialog = new MultiLineEditDialog(mContext) {
                    @Override
                    public String getTitle() {
                        return "输入补充内容";
                    }

                    @Override
                    public boolean validate(String str) {
                        return true;
                    }
                };
                dialog.setListener(new MultiLineEditDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String comment) {
                        //评论
                        if (!TextUtils.isEmpty(comment)) {
                            // Sent with the cached hospital name and this opinion's id; loginInfo
                            // must be non-null here.
                            presenter.submitComments(comment,loginInfo.getHospitalName(), opinion.opinionId);
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Toggles playback. If the player is busy, it stops it and restores the idle icon. Otherwise
     * it stops any leftover playback, resets the previously tracked icon, finds the icon again by
     * resId, starts its frame animation and plays the voice's file. ivVoice doubles as the tracked
     * icon, so the completion listener and later calls act on whichever view was found last.
     */
    private void playVoice(final Voice voice, int resId) {
        if (voicePlayer.isPlaying()) {
            voicePlayer.stop();
            if (ivVoice != null) {
                ivVoice.setImageResource(R.drawable.v_anim3);
            }
        } else {
            voicePlayer.stop();
            if (ivVoice != null) {
                ivVoice.setImageResource(R.drawable.adj);
                ivVoice = null;
            }
            ivVoice = (ImageView) findViewById(resId);
            ivVoice.setImageResource(R.drawable.play_anim);
            // play_anim must be a frame-animation drawable, or this cast throws
            // ClassCastException.
            AnimationDrawable animationDrawable = (AnimationDrawable) ivVoice.getDrawable();
            animationDrawable.start();
            // The listener is replaced on every play; only onComplete acts, putting the idle icon
            // back.
            voicePlayer.setPlayListener(new VoicePlayer.PlayListener() {
                @Override
                public void onStart(long millisUntilFinished, String fileName) {
                }

                @Override
                public void onTick(long millisUntilFinished, String fileName) {
                }

                @Override
                public void onComplete() {
                    if (ivVoice != null) {
                        ivVoice.setImageResource(R.drawable.v_anim3);
                    }
                }
            });
            // voice is dereferenced here, so this path relies on loadMedia having set it before
            // the voice row is tapped.
            voicePlayer.play(voice.getFilePath());
        }
    }


    @Override
    public void showError(String msg) {
        toast(msg);
    }

    /**
     * The presenter's progress callbacks map onto BaseActivity helpers: showMessage shows the
     * progress indicator with the text and showLoading hides it.
     */
    @Override
    public void showMessage(String msg) {
        showProg(msg);
    }

    @Override
    public void showLoading() {
        hideProg();
    }

    /**
     * Fills the body from the loaded detail: the content text (empty if missing), the comments
     * appended after any already listed, and one background download per attached media entry.
     * Null or empty lists are skipped.
     */
    @Override
    public void showDetail(OpinionCollectionDetail detail) {
        String content = "";
        if (!TextUtils.isEmpty(detail.content)) {
            content = detail.content;
        }
        tv.setText(content);
        if (detail.commentsList != null && detail.commentsList.size() > 0) {
            comments.addAll(detail.commentsList);
            commentAdapter.notifyDataSetChanged();
        }
        if (detail.opinionImageList != null && detail.opinionImageList.size() > 0) {
            for (Image image : detail.opinionImageList) {
                loadMedia(image);
            }
        }

    }

    /**
     * Appends a comment built from the message text and the cached hospital name, refreshes the
     * list and confirms with a toast, all without reloading the detail.
     */
    @Override
    public void showToast(String msg) {
        Comment comment = new Comment();
        comment.comments = msg;
        comment.hospitalName = loginInfo.getHospitalName();
        comments.add(comment);
        commentAdapter.notifyDataSetChanged();
        toast("评论成功");
    }

    /**
     * Downloads one media entry's accessUrl through Glide on an AsyncTask worker, because the
     * get() call blocks, then hands the file to handleFile on the main thread. For example,
     * "x.amr" takes the audio branch and sets up the voice row, while "x.jpg" is requested at 600
     * by 600 and appended to the image grid.
     */
    private void loadMedia(final Image image) {
        AsyncTask<String, Object, File> task = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                return loadFile((String[]) params);
            }

            @Override
            protected void onPostExecute(Object o) {
                handleFile((File) o);
            }

            protected File loadFile(String... url) {
                File file = null;
                try {
                    String URL = url[0];
                    // Audio URLs are requested at 0 by 0; everything else, including an empty URL,
                    // takes the sized branch.
                    if (!TextUtils.isEmpty(URL) && URL.endsWith(".amr")) {
                        file = Glide.with(mContext).load(URL).downloadOnly(0, 0).get();
                    } else {
                        //默认先加载指定大小的图片，要不极容易OOM，而且耗时长
                        file = Glide.with(mContext).load(URL).downloadOnly(600, 600).get();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                // An interrupted or failed download leaves file null, which handleFile skips.
                return file;
            }

            // Reached from onPostExecute on the main thread, so it may touch views and the shared
            // lists.
            protected void handleFile(File file) {
                super.onPostExecute(file);
                if (file != null) {
                    // Applies the same ".amr" suffix test as loadFile to the same URL, so both
                    // steps agree on which branch a file takes.
                    if (!image.accessUrl.endsWith(".amr")) {
                        ImageItem item = new ImageItem();
                        item.path = file.getAbsolutePath();
                        item.name = file.getName();
                        item.addTime = System.currentTimeMillis();
                        images.add(item);
                        imageAdapter.notifyDataSetChanged();
                    } else {
                        //音频
                        voice = new Voice(file.length(), "", file.getAbsolutePath());
                        // The Voice is built from the byte length, an empty string and the local
                        // path; the row then shows its length text and the idle icon.
                        voiceLinear.setVisibility(View.VISIBLE);
                        tvTime.setText(voice.getStrLength());
                        ivVoice.setImageResource(R.drawable.v_anim3);
                    }

                }
            }
        };
        // The URL is the single task parameter, read back as url[0].
        task.execute(image.accessUrl);
    }

    /**
     * The title bar's right button and the back key both stop playback before their default
     * handling runs.
     */
    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        if (voicePlayer.isPlaying()) {
            voicePlayer.stop();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 这里重写返回键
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
        if (presenter != null)
            presenter.onDestroy();
        // Stopping the player and dropping its listener keeps onComplete from touching this
        // activity's icon after it is destroyed.
        if (voicePlayer != null) {
            voicePlayer.stop();
            voicePlayer.setPlayListener(null);
        }

    }
}
