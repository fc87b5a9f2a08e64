/*
 * Connects QuickOrderDetailActivity to its layout. Seven fields are found by id, the voice row is
 * routed to the no-argument onViewClicked, and both audit buttons go to onViewClicked(View), each
 * through a debouncing listener. The three clickable views are kept in fields so that unbind can
 * detach their listeners after nulling the activity's fields, and unbind may run only once.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class QuickOrderDetailActivity_ViewBinding implements Unbinder {
  private QuickOrderDetailActivity target;

  private View voiceLinearView;
  private View sbDisagreeView;
  private View sbAgreeView;

  public QuickOrderDetailActivity_ViewBinding(QuickOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickOrderDetailActivity_ViewBinding(final QuickOrderDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    // ivVoice is bound here, but playVoice can reassign it later, so unbind clears whichever view
    // it holds at that time.
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // findRequiredView throws an exception naming the field and the method if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.voice_linear, "field 'voiceLinear' and method 'onViewClicked'");
    target.voiceLinear = Utils.castView(view, R.id.voice_linear, "field 'voiceLinear'", LinearLayout.class);
    voiceLinearView = view;
    // The voice row calls the no-argument overload, so the tapped view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_disagree, "field 'sbDisagree' and method 'onViewClicked'");
    target.sbDisagree = Utils.castView(view, R.id.sb_disagree, "field 'sbDisagree'", StateButton.class);
    sbDisagreeView = view;
    // Both audit buttons pass the tapped view, whose id onViewClicked(View) switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_agree, "field 'sbAgree' and method 'onViewClicked'");
    target.sbAgree = Utils.castView(view, R.id.sb_agree, "field 'sbAgree'", StateButton.class);
    sbAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickOrderDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.ivVoice = null;
    target.tvTime = null;
    target.voiceLinear = null;
    target.sbDisagree = null;
    target.sbAgree = null;

    // Listeners are detached from the kept views so that the views no longer refer to the
    // activity.
    voiceLinearView.setOnClickListener(null);
    voiceLinearView = null;
    sbDisagreeView.setOnClickListener(null);
    sbDisagreeView = null;
    sbAgreeView.setOnClickListener(null);
    sbAgreeView = null;
  }
}
