/*
 * Connects DocAdviceDetailActivity's view fields to its layout by id and routes clicks back to it.
 * The constructor looks up each view through Utils, which fails with a message naming the field
 * when a view is missing or has the wrong type. Five clickable views also get a debouncing
 * listener that calls onViewClicked, and they are kept in fields of their own. unbind undoes all
 * of this and may run only once per binding.
 */
package com.obdavia.hospital.doctor.ui.common;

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
import com.obdavia.hospital.uicore.widget.ZebraInputLayout;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class DocAdviceDetailActivity_ViewBinding implements Unbinder {
  private DocAdviceDetailActivity target;

  /**
   * Kept only so unbind can detach the listeners from the same views.
   */
  private View voiceLinearView;
  private View zlSexView;
  private View sbPayCodeView;
  private View sbChat1View;
  private View sbChat2View;

  public DocAdviceDetailActivity_ViewBinding(DocAdviceDetailActivity target) {
    // Uses the window's decor view as the search root, so this constructor must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public DocAdviceDetailActivity_ViewBinding(final DocAdviceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.zlName = Utils.findRequiredViewAsType(source, R.id.zl_name, "field 'zlName'", ZebraInputLayout.class);
    target.zlPhone = Utils.findRequiredViewAsType(source, R.id.zl_phone, "field 'zlPhone'", ZebraInputLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.tvInstitution = Utils.findRequiredViewAsType(source, R.id.tv_institution, "field 'tvInstitution'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The view is found first and cast afterwards, so the same reference can be kept and given a
    // listener; the error message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.voice_linear, "field 'voiceLinear' and method 'onViewClicked'");
    target.voiceLinear = Utils.castView(view, R.id.voice_linear, "field 'voiceLinear'", LinearLayout.class);
    voiceLinearView = view;
    // Butterknife's debouncing listener drops rapid repeat taps, then forwards the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", RecordVoiceButton.class);
    view = Utils.findRequiredView(source, R.id.zl_sex, "field 'zlSex' and method 'onViewClicked'");
    target.zlSex = Utils.castView(view, R.id.zl_sex, "field 'zlSex'", ZebraLayout.class);
    zlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zlAge = Utils.findRequiredViewAsType(source, R.id.zl_age, "field 'zlAge'", ZebraInputLayout.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sb_pay_code, "field 'sbPayCode' and method 'onViewClicked'");
    target.sbPayCode = Utils.castView(view, R.id.sb_pay_code, "field 'sbPayCode'", StateButton.class);
    sbPayCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain View field, so no type check is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sb_chat1, "field 'sbChat1' and method 'onViewClicked'");
    target.sbChat1 = Utils.castView(view, R.id.sb_chat1, "field 'sbChat1'", StateButton.class);
    sbChat1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLinear1 = Utils.findRequiredViewAsType(source, R.id.bottom_linear1, "field 'bottomLinear1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sb_chat2, "field 'sbChat2' and method 'onViewClicked'");
    target.sbChat2 = Utils.castView(view, R.id.sb_chat2, "field 'sbChat2'", StateButton.class);
    sbChat2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLinear2 = Utils.findRequiredViewAsType(source, R.id.bottom_linear2, "field 'bottomLinear2'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the field be cleared first; a second call finds null and
    // throws.
    DocAdviceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so activity code that reads a view after unbind sees null.
    target.titleBar = null;
    target.zlName = null;
    target.zlPhone = null;
    target.rv = null;
    target.tvInstitution = null;
    target.ivVoice = null;
    target.tvTime = null;
    target.voiceLinear = null;
    target.imgVoice = null;
    target.zlSex = null;
    target.zlAge = null;
    target.etOther = null;
    target.sbPayCode = null;
    target.line = null;
    target.tvDes = null;
    target.sbChat1 = null;
    target.bottomLinear1 = null;
    target.sbChat2 = null;
    target.bottomLinear2 = null;
    target.tvTitle = null;

    // Removing the listeners drops the references from the views back to the target held by the
    // anonymous listeners.
    voiceLinearView.setOnClickListener(null);
    voiceLinearView = null;
    zlSexView.setOnClickListener(null);
    zlSexView = null;
    sbPayCodeView.setOnClickListener(null);
    sbPayCodeView = null;
    sbChat1View.setOnClickListener(null);
    sbChat1View = null;
    sbChat2View.setOnClickListener(null);
    sbChat2View = null;
  }
}
