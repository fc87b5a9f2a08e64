/*
 * Assigns ChronicManagerActivity's title bar, tab layout and view pager from the given root view,
 * or from the activity's decor view by default, and nulls them in unbind.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class ChronicManagerActivity_ViewBinding implements Unbinder {
  private ChronicManagerActivity target;

  public ChronicManagerActivity_ViewBinding(ChronicManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChronicManagerActivity_ViewBinding(ChronicManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChronicManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    this.target = null;

    target.titleBar = null;
    target.tablayout = null;
    target.vp = null;
  }
}
