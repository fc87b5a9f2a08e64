/*
 * Connects MyReferralActivity to its layout. The constructor finds the title bar, the
 * ZRecyclerView and the SwipeRefreshLayout by id under the given root view, which defaults to the
 * window's decor view, and stores them in the activity's fields. unbind sets them back to null.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import butterknife.internal.Utils;

public class MyReferralActivity_ViewBinding implements Unbinder {
  private MyReferralActivity target;

  public MyReferralActivity_ViewBinding(MyReferralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyReferralActivity_ViewBinding(MyReferralActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyReferralActivity target = this.target;
    // Because the first call clears target, any later unbind fails at once instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.swipeRefresh = null;
  }
}
