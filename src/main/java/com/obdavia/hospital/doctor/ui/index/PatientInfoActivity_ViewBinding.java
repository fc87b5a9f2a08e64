/*
 * Connects a PatientInfoActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields. It routes clicks on the five ZebraLayout rows, the two add
 * images, the save button and the two voice rows to the activity's onViewClicked, and it also
 * sends long presses on the two voice rows to onViewLongClicked. Each clickable view is also kept
 * in a field of this object, so that unbind can still reach it to remove its listeners after the
 * activity's fields have been nulled. unbind works once per binding, and a second call throws.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.RecordVoiceButton;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

/**
 * Holds the activity only from construction until unbind; a null target marks the binding as
 * already released.
 */
public class PatientInfoActivity_ViewBinding implements Unbinder {
  private PatientInfoActivity target;

  /**
   * These viewXxx fields repeat the activity's clickable views because unbind nulls the activity's
   * fields first and still needs the views to detach their listeners.
   */
  private View viewZlName;

  private View viewZlAge;

  private View viewZlGender;

  private View viewZlContact;

  private View viewZlDate;

  private View viewImgAdd1;

  private View viewImgAdd2;

  private View viewBtnSave;

  private View viewVoiceLinear1;

  private View viewVoiceLinear2;

  /**
   * Uses the window's decor view as the search root, so any id in the whole window can be found;
   * the content view must already be set, or the required lookups throw.
   */
  public PatientInfoActivity_ViewBinding(PatientInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView lookup throws IllegalStateException when the id is absent, quoting its
   * description string, and castView throws when the view has another type, so a layout mismatch
   * fails here instead of as a later NullPointerException.
   */
  public PatientInfoActivity_ViewBinding(final PatientInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found, cast into the activity field,
    // remembered in its viewXxx field, then given its listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    view = Utils.findRequiredView(source, R.id.zl_name, "field 'zlName' and method 'onViewClicked'");
    target.zlName = Utils.castView(view, R.id.zl_name, "field 'zlName'", ZebraLayout.class);
    viewZlName = view;
    // The anonymous listener captures target, which is why the parameter is final;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap on a row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this one handler, which receives the clicked view v so it can
        // tell the sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_age, "field 'zlAge' and method 'onViewClicked'");
    target.zlAge = Utils.castView(view, R.id.zl_age, "field 'zlAge'", ZebraLayout.class);
    viewZlAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_gender, "field 'zlGender' and method 'onViewClicked'");
    target.zlGender = Utils.castView(view, R.id.zl_gender, "field 'zlGender'", ZebraLayout.class);
    viewZlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_contact, "field 'zlContact' and method 'onViewClicked'");
    target.zlContact = Utils.castView(view, R.id.zl_contact, "field 'zlContact'", ZebraLayout.class);
    viewZlContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_date, "field 'zlDate' and method 'onViewClicked'");
    target.zlDate = Utils.castView(view, R.id.zl_date, "field 'zlDate'", ZebraLayout.class);
    viewZlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text fields get no listener, so they are bound straight into the activity and not kept in a
    // viewXxx field.
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_add1, "field 'imgAdd1' and method 'onViewClicked'");
    target.imgAdd1 = Utils.castView(view, R.id.img_add1, "field 'imgAdd1'", ImageView.class);
    viewImgAdd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_add2, "field 'imgAdd2' and method 'onViewClicked'");
    target.imgAdd2 = Utils.castView(view, R.id.img_add2, "field 'imgAdd2'", ImageView.class);
    viewImgAdd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The voice buttons, image lists, icons and time labels are bound as fields only; this binding
    // attaches no listener to them.
    target.imgVoice1 = Utils.findRequiredViewAsType(source, R.id.img_voice1, "field 'imgVoice1'", RecordVoiceButton.class);
    target.imgVoice2 = Utils.findRequiredViewAsType(source, R.id.img_voice2, "field 'imgVoice2'", RecordVoiceButton.class);
    target.rvImg1 = Utils.findRequiredViewAsType(source, R.id.rv_img1, "field 'rvImg1'", ZRecyclerView.class);
    target.rvImg2 = Utils.findRequiredViewAsType(source, R.id.rv_img2, "field 'rvImg2'", ZRecyclerView.class);
    target.ivVoice1 = Utils.findRequiredViewAsType(source, R.id.iv_voice1, "field 'ivVoice1'", ImageView.class);
    target.ivVoice2 = Utils.findRequiredViewAsType(source, R.id.iv_voice2, "field 'ivVoice2'", ImageView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    // voiceLinear1 gets both a click and a long-click listener, and unbind removes both.
    view = Utils.findRequiredView(source, R.id.voice_linear1, "field 'voiceLinear1', method 'onViewClicked', and method 'onViewLongClicked'");
    target.voiceLinear1 = Utils.castView(view, R.id.voice_linear1, "field 'voiceLinear1'", LinearLayout.class);
    viewVoiceLinear1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The boolean from onViewLongClicked goes back to Android: true marks the long press as
    // consumed, so no ordinary click follows on release, while false lets the click listener above
    // run as well.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onViewLongClicked(v);
      }
    });
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    // Same click and long-click pairing as voiceLinear1, for the second voice row.
    view = Utils.findRequiredView(source, R.id.voice_linear2, "field 'voiceLinear2', method 'onViewClicked', and method 'onViewLongClicked'");
    target.voiceLinear2 = Utils.castView(view, R.id.voice_linear2, "field 'voiceLinear2'", LinearLayout.class);
    viewVoiceLinear2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onViewLongClicked(v);
      }
    });
  }

  /**
   * Clears target first so a second call fails the null check. It then nulls every activity field
   * so the activity drops its view references, and finally detaches each remembered listener,
   * which would otherwise keep the activity reachable through its captured target.
   */
  @Override
  public void unbind() {
    PatientInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zlName = null;
    target.zlAge = null;
    target.zlGender = null;
    target.zlContact = null;
    target.zlDate = null;
    target.et1 = null;
    target.imgAdd1 = null;
    target.et2 = null;
    target.imgAdd2 = null;
    target.btnSave = null;
    target.imgVoice1 = null;
    target.imgVoice2 = null;
    target.rvImg1 = null;
    target.rvImg2 = null;
    target.ivVoice1 = null;
    target.ivVoice2 = null;
    target.tvTime1 = null;
    target.voiceLinear1 = null;
    target.tvTime2 = null;
    target.voiceLinear2 = null;

    // The views are reached through the viewXxx fields here because the matching activity fields
    // were just set to null.
    viewZlName.setOnClickListener(null);
    viewZlName = null;
    viewZlAge.setOnClickListener(null);
    viewZlAge = null;
    viewZlGender.setOnClickListener(null);
    viewZlGender = null;
    viewZlContact.setOnClickListener(null);
    viewZlContact = null;
    viewZlDate.setOnClickListener(null);
    viewZlDate = null;
    viewImgAdd1.setOnClickListener(null);
    viewImgAdd1 = null;
    viewImgAdd2.setOnClickListener(null);
    viewImgAdd2 = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    // Both listeners are removed from each voice row, since either one alone would still hold the
    // activity.
    viewVoiceLinear1.setOnClickListener(null);
    viewVoiceLinear1.setOnLongClickListener(null);
    viewVoiceLinear1 = null;
    viewVoiceLinear2.setOnClickListener(null);
    viewVoiceLinear2.setOnLongClickListener(null);
    viewVoiceLinear2 = null;
  }
}
