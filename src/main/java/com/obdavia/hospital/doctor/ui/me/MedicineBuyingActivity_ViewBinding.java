/*
 * Links MedicineBuyingActivity's title bar and two rows to its layout, and sends both rows' clicks
 * to onViewClicked. unbind nulls those fields and listeners and may run only once.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.view.View;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MedicineBuyingActivity_ViewBinding implements Unbinder {
  private MedicineBuyingActivity target;

  /**
   * Held only so unbind can remove the row listeners.
   */
  private View zlCutTcmView;
  private View zlUdTcmView;

  public MedicineBuyingActivity_ViewBinding(MedicineBuyingActivity target) {
    // The decor view is the root used for every lookup, so this works only after setContentView
    // has filled the window.
    this(target, target.getWindow().getDecorView());
  }

  public MedicineBuyingActivity_ViewBinding(final MedicineBuyingActivity target, View source) {
    this.target = target;

    View view;
    // Bound without a listener here; the activity attaches its own through setOnTitleBarListener.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    view = Utils.findRequiredView(source, R.id.zl_cut_tcm, "field 'zlCutTcm' and method 'onViewClicked'");
    target.zlCutTcm = Utils.castView(view, R.id.zl_cut_tcm, "field 'zlCutTcm'", ZebraLayout.class);
    zlCutTcmView = view;
    // Rapid repeat taps are dropped, so one tap opens one buying screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_ud_tcm, "field 'zlUdTcm' and method 'onViewClicked'");
    target.zlUdTcm = Utils.castView(view, R.id.zl_ud_tcm, "field 'zlUdTcm'", ZebraLayout.class);
    zlUdTcmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MedicineBuyingActivity target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zlCutTcm = null;
    target.zlUdTcm = null;

    // Listeners are removed so the rows no longer hold references to the activity.
    zlCutTcmView.setOnClickListener(null);
    zlCutTcmView = null;
    zlUdTcmView.setOnClickListener(null);
    zlUdTcmView = null;
  }
}
