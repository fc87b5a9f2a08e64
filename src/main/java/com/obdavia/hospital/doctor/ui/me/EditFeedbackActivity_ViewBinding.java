/*
 * Binds the views of the feedback-editing screen to an EditFeedbackActivity and sends clicks on
 * six of them to the activity's single onViewClicked method. The constructor looks up each view by
 * id under a root view, casts it to the field's type and stores it in the activity. It keeps its
 * own reference to each clickable view so that unbind can later detach the listeners. unbind
 * clears both the activity's fields and those references, and may run only once per binding.
 */
package com.obdavia.hospital.doctor.ui.me;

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

public class EditFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the marker that the bindings
   * were already cleared.
   */
  private EditFeedbackActivity target;

  /**
   * Holds the plain View behind each clickable field so unbind can remove its listener even after
   * the activity's typed field is nulled.
   */
  private View zlTitleView;
  private View voiceLinearView;
  private View imgAddView;
  private View zlCommitUnitView;
  private View zlPhoneView;
  private View btnSaveView;

  /**
   * Searches from the window's decor view, so it must run after setContentView or the required
   * lookups fail.
   */
  public EditFeedbackActivity_ViewBinding(EditFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each ButterKnife lookup throws if the id is missing or the view has another type, and the
   * quoted text names the field in that message, so once this returns every bound field in the
   * activity is non-null.
   */
  public EditFeedbackActivity_ViewBinding(final EditFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    // Clickable views are fetched as plain View first and then cast, so one instance serves both
    // the typed field and the listener registration.
    view = Utils.findRequiredView(source, R.id.zl_title, "field 'zlTitle' and method 'onViewClicked'");
    target.zlTitle = Utils.castView(view, R.id.zl_title, "field 'zlTitle'", ZebraLayout.class);
    zlTitleView = view;
    // ButterKnife's debouncing listener ignores further clicks until the one being handled
    // finishes its frame, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, so onViewClicked has to tell the views apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", ZRecyclerView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice_linear, "field 'voiceLinear' and method 'onViewClicked'");
    target.voiceLinear = Utils.castView(view, R.id.voice_linear, "field 'voiceLinear'", LinearLayout.class);
    voiceLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", RecordVoiceButton.class);
    view = Utils.findRequiredView(source, R.id.zl_commit_unit, "field 'zlCommitUnit' and method 'onViewClicked'");
    target.zlCommitUnit = Utils.castView(view, R.id.zl_commit_unit, "field 'zlCommitUnit'", ZebraLayout.class);
    zlCommitUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_phone, "field 'zlPhone' and method 'onViewClicked'");
    target.zlPhone = Utils.castView(view, R.id.zl_phone, "field 'zlPhone'", ZebraLayout.class);
    zlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the activity's fields can still be cleared after this.target has
    // been reset.
    EditFeedbackActivity target = this.target;
    // A second unbind fails here with a clear message instead of a null dereference on the
    // listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zlTitle = null;
    target.et = null;
    target.rvImg = null;
    target.ivVoice = null;
    target.tvTime = null;
    target.voiceLinear = null;
    target.imgAdd = null;
    target.imgVoice = null;
    target.zlCommitUnit = null;
    target.zlPhone = null;
    target.btnSave = null;

    // Removing each listener drops the anonymous listener that refers to the activity, so the
    // views no longer keep that activity reachable.
    zlTitleView.setOnClickListener(null);
    zlTitleView = null;
    voiceLinearView.setOnClickListener(null);
    voiceLinearView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    zlCommitUnitView.setOnClickListener(null);
    zlCommitUnitView = null;
    zlPhoneView.setOnClickListener(null);
    zlPhoneView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
