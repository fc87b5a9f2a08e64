package com.obdavia.hospital.doctor.ui.common;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class TodoActivity_ViewBinding implements Unbinder {
  private TodoActivity target;

  public TodoActivity_ViewBinding(TodoActivity target) {
    // The single-argument form uses the activity's decor view as the root, so all three ids must
    // be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public TodoActivity_ViewBinding(TodoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TodoActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tablayout = null;
    target.vp = null;
  }
}
