/*
 * Shows one user service for audit. The images named in its comma-separated imageFile appear in a
 * four-column grid that opens a preview on tap, its voiceFile is downloaded and can be played, and
 * two buttons submit an audit result. The UserService and the list position come from the
 * launching intent, and onServiceDeleted returns that position with a result code and closes. The
 * shared VoicePlayer is stopped on back, on the title bar's right button and on destroy, so
 * playback does not continue after the screen is gone.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.UserService;
import com.obdavia.hospital.core.entry.UserServiceInfo;
import com.obdavia.hospital.core.entry.Voice;
import com.obdavia.hospital.core.presenter.hospital_manage.UserServiceAuditPresenter;
import com.obdavia.hospital.core.view.hospital_manage.UserServiceInfoView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.VoicePlayer;
import com.obdavia.hospital.uicore.image.NormalImageAdapter;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class QuickOrderDetailActivity extends BaseActivity implements UserServiceInfoView {

  @BindView(R.id.title_bar)
  Titlebar titleBar;
  @BindView(R.id.rv)
  ZRecyclerView rv;
  @BindView(R.id.iv_voice)
  ImageView ivVoice;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.voice_linear)
  LinearLayout voiceLinear;
  @BindView(R.id.sb_disagree) StateButton sbDisagree;
  @BindView(R.id.sb_agree)    StateButton sbAgree;

  private UserService            userService;
  private NormalImageAdapter     imageAdapter;
  private ArrayList<ImageItem>   imageItems;
  private UserServiceAuditPresenter presenter;
  /**
   * Set only after the voice file downloads; until then it is null.
   */
  private Voice      voice;
  private VoicePlayer voicePlayer;
  /**
   * Index passed in as BUNDLE_POSITION and returned unchanged in the result built by
   * onServiceDeleted.
   */
  private int        position;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_quick_order_detail);
    ButterKnife.bind(this);
    titleBar.setOnTitleBarListener(this);
    // Extras must be present, because userService and position are read from them at once.
    Bundle extras = getIntent().getExtras();
    presenter = new UserServiceAuditPresenter(this);
    imageItems = new ArrayList<>();
    userService = (UserService) extras.getSerializable("BUNDLE_USER_SERVICE");
    position = extras.getInt("BUNDLE_POSITION");
    voicePlayer = VoicePlayer.getInstance(mContext);
    // For example, an imageFile of "a.jpg,b.jpg" gives two grid items, each with its piece as the
    // path.
    if (!TextUtils.isEmpty(userService.imageFile)) {
      String[] images = userService.imageFile.split(",");
      for (String image : images) {
        ImageItem imageItem = new ImageItem();
        imageItem.path = image;
        imageItems.add(imageItem);
      }
    }
    imageAdapter = new NormalImageAdapter(imageItems, mContext);
    rv.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
    rv.setAdapter(imageAdapter);
    // Tapping an image opens the preview with the full list, starting at the tapped position.
    rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
      @Override public void onItemClick(RecyclerView.ViewHolder vh) {
        super.onItemClick(vh);
        Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
        intentPreview.putExtra("extra_image_items", imageItems);
        intentPreview.putExtra("selected_image_position", vh.getAdapterPosition());
        intentPreview.putExtra("extra_from_items", true);
        startActivityForResult(intentPreview, 257);
      }
    });
    // loadVoice shows the voice row and its duration once the file has arrived.
    if (!TextUtils.isEmpty(userService.voiceFile)) {
      loadVoice(userService.voiceFile);
    }
    presenter.loadUserService(userService.serviceId);
  }

  @OnClick(R.id.voice_linear)
  public void onViewClicked() {
    playVoice(voice, R.id.iv_voice);
  }

  /**
   * Works as a toggle: a tap while playing stops playback. Otherwise any earlier icon is reset,
   * the play animation starts on the view found by resId and the file plays, and the completion
   * listener then sets the icon back.
   */
  private void playVoice(Voice voice, int resId) {
    if (voicePlayer.isPlaying()) {
      voicePlayer.stop();
    } else {
      voicePlayer.stop();
      if (ivVoice != null) {
        ivVoice.setImageResource(R.drawable.adj);
        ivVoice = null;
      }
      ivVoice = (ImageView) findViewById(resId);
      ivVoice.setImageResource(R.drawable.play_anim);
      ((AnimationDrawable) ivVoice.getDrawable()).start();
      voicePlayer.setPlayListener(new VoicePlayer.PlayListener() {
        @Override
        public void onPlayStart(long mill, String name) { }

        @Override
        public void onPlayComplete() {
          if (ivVoice != null) {
            ivVoice.setImageResource(R.drawable.v_anim3);
          }
        }

        @Override
        public void onPlayProgress(long mill, String name) { }
      });
      voicePlayer.play(voice.getFilePath());
    }
  }

  /**
   * Fetches voiceFile through Glide's downloadOnly just to obtain a local file, then builds a
   * Voice from the file's size, the duration VoicePlayer reports and the file's path.
   */
  private void loadVoice(String voiceFile) {
    new AsyncTask<String, Void, File>() {

      @Override
      protected File doInBackground(String... paths) {
        return decodeVoice(paths);
      }

      @Override
      protected void onPostExecute(File file) {
        setVoiceFile(file);
      }

      protected File decodeVoice(String... paths) {
        String path = paths[0];
        try {
          return Glide.with(mContext).load(path).downloadOnly(0, 0).get();
        } catch (InterruptedException e) {
          e.printStackTrace();
        } catch (ExecutionException e) {
          e.printStackTrace();
        }
        // If the download is interrupted or fails, null is returned and setVoiceFile leaves the
        // voice row unchanged.
        return null;
      }

      protected void setVoiceFile(File file) {
        super.onPostExecute(file);

        if (file != null) {
          voice = new Voice(file.length(), voicePlayer.getDuration(file.getPath()), file.getAbsolutePath());
          voiceLinear.setVisibility(View.VISIBLE);
          tvTime.setText(voice.getStrLength());
          ivVoice.setImageResource(R.drawable.v_anim3);
        }
      }
    }.execute(voiceFile);
  }

  @Override
  public void onTitleBarRightClick() {
    if (voicePlayer.isPlaying()) {
      voicePlayer.stop();
    }
    super.onTitleBarRightClick();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the down event of the back key stops playback, and the key is still passed on to the
    // base class.
    if (keyCode == event.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
      if (voicePlayer.isPlaying()) {
        voicePlayer.stop();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onDestroy() {
    // VoicePlayer comes from getInstance, so its listener, which refers to this activity's views,
    // is removed as well as playback being stopped.
    if (voicePlayer != null) {
      voicePlayer.stop();
      voicePlayer.setPlayListener(null);
    }
    super.onDestroy();
  }

  @Override
  public void showError(String error) {
    toast(error);
  }

  @Override
  public void showServiceInfo(UserServiceInfo data) {
  }

  @Override
  public void showServiceInfoError(String error) {

  }

  @Override
  public void showLoadingState() {

  }

  /**
   * Success path of an audit submission: returns RESULT_OK with BUNDLE_POSITION and the code under
   * the key BUNDLE_RESUTL spelled exactly so, which the caller must read with that same key.
   */
  @Override
  public void onServiceDeleted(int code) {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putInt("BUNDLE_POSITION", position);
    bundle.putInt("BUNDLE_RESUTL", code);
    intent.putExtras(bundle);
    setResult(RESULT_OK, intent);
    toast("保存成功");
    finishLayout();
  }

  /**
   * Both audit buttons share this handler, told apart by view id: disagree submits result 2 and
   * agree submits 1 for the same serviceId.
   */
  @OnClick({R.id.sb_disagree, R.id.sb_agree})
  public void onViewClicked(View view) {
    switch(view.getId()) {
      case R.id.sb_disagree:
        presenter.submitAuditResult(userService.serviceId, 2);
        break;
      case R.id.sb_agree:
        presenter.submitAuditResult(userService.serviceId, 1);
        break;
    }
  }
}
