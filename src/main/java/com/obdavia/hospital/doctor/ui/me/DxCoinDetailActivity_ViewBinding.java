/*
 * Looks up four views by id inside a given root view, casts each to its expected widget type and
 * stores it into the activity's fields; unbind later clears those same fields. The one-argument
 * constructor uses the window's decor view as the root, so it must run after the activity has set
 * its content view.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import butterknife.internal.Utils;

public class DxCoinDetailActivity_ViewBinding implements Unbinder {
  private DxCoinDetailActivity target;

  public DxCoinDetailActivity_ViewBinding(DxCoinDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DxCoinDetailActivity_ViewBinding(DxCoinDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.zlCoinTotal = Utils.findRequiredViewAsType(source, R.id.zl_coin_total, "field 'zlCoinTotal'", ZebraLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DxCoinDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zlCoinTotal = null;
    target.tablayout = null;
    target.vp = null;
  }
}
