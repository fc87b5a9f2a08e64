/*
 * Assigns HeartRateCheckActivity's title bar, tab layout and pager fields from a view tree, with
 * no click handling. The one-argument constructor searches the window decor view, and each lookup
 * throws if its id is missing. unbind sets the three fields to null and throws if it is called a
 * second time.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.heartrate;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class HeartRateCheckActivity_ViewBinding implements Unbinder {
  private HeartRateCheckActivity target;

  public HeartRateCheckActivity_ViewBinding(HeartRateCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeartRateCheckActivity_ViewBinding(HeartRateCheckActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HeartRateCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tablayout = null;
    target.vp = null;
  }
}
