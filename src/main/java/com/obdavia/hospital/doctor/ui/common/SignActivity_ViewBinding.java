/*
 * Connects the sign screen's views to fields on SignActivity and sends clicks on three of them to
 * the activity's onViewClicked. The constructor looks up each required view, casts it to the
 * field's type and stores it on the target. It also attaches debounced click listeners to the
 * explain row, the back arrow and the next arrow. unbind reverses this once: it nulls the target's
 * fields and detaches those listeners.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * Clickable views are kept here as well as on the target so unbind can still remove their
   * listeners after the target's fields are nulled.
   */
  private View explainLinearView;

  private View ivBackView;

  private View ivNextView;

  public SignActivity_ViewBinding(SignActivity target) {
    // Uses the activity window's decor view as the search root, so every bound id must be
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.ivExplain = Utils.findRequiredViewAsType(source, R.id.iv_explain, "field 'ivExplain'", ImageView.class);
    // A view that is both a field and a click source is found once, then cast, stored and given a
    // listener, so all three refer to one instance.
    view = Utils.findRequiredView(source, R.id.explain_linear, "field 'explainLinear' and method 'onViewClicked'");
    target.explainLinear = Utils.castView(view, R.id.explain_linear, "field 'explainLinear'", LinearLayout.class);
    explainLinearView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
    // calls onViewClicked once; the activity tells the three sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of clearing listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivExplain = null;
    target.explainLinear = null;
    target.ivBack = null;
    target.tvMonth = null;
    target.tvDays = null;
    target.ivNext = null;
    target.rv = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // the anonymous click classes.
    explainLinearView.setOnClickListener(null);
    explainLinearView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
