/*
 * Looks up four required views under a root view and stores them in the fields of
 * FindTotalFragment. unbind nulls those fields once and throws if it is called a second time. No
 * click listeners are set here.
 */
package com.obdavia.hospital.doctor.ui.find;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.SwitchBtn;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindTotalFragment_ViewBinding implements Unbinder {
  private FindTotalFragment target;

  public FindTotalFragment_ViewBinding(FindTotalFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type; the string names the
    // field in that error.
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SwitchBtn.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FindTotalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb = null;
    target.titleBar = null;
    target.viewpager = null;
    target.srl = null;
  }
}
