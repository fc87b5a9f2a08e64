/*
 * Butter Knife binding for GroupManagerActivity: the constructor fills titleBar and rv from the
 * given root view, or from the window's decor view, and unbind clears both fields so the views are
 * not held after the activity is gone.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class GroupManagerActivity_ViewBinding implements Unbinder {
  private GroupManagerActivity target;

  public GroupManagerActivity_ViewBinding(GroupManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupManagerActivity_ViewBinding(GroupManagerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupManagerActivity target = this.target;
    // A second unbind fails fast because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
  }
}
