/*
 * Connects VitalCapacityActivity's title bar, tab layout and pager fields to views in its layout;
 * unbind nulls them and throws if called twice.
 */
package com.obdavia.hospital.doctor.ui.vitalCapacity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class VitalCapacityActivity_ViewBinding implements Unbinder {
  private VitalCapacityActivity target;

  /**
   * Uses the window's decor view as the lookup root, so it must run after setContentView.
   */
  public VitalCapacityActivity_ViewBinding(VitalCapacityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VitalCapacityActivity_ViewBinding(VitalCapacityActivity target, View view) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(view, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(view, R.id.vp, "field 'vp'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", Titlebar.class);
  }

  @Override
  public void unbind() {
    VitalCapacityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vp = null;
    target.titleBar = null;
  }
}
