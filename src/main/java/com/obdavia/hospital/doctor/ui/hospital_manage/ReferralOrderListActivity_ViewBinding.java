/*
 * Looks up the list activity's title bar, recycler view and swipe-refresh layout under the
 * window's decor view or a given root, and assigns them to its fields. unbind nulls those fields
 * and may run only once; a second call throws IllegalStateException.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class ReferralOrderListActivity_ViewBinding implements Unbinder {
  private ReferralOrderListActivity target;

  public ReferralOrderListActivity_ViewBinding(ReferralOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReferralOrderListActivity_ViewBinding(ReferralOrderListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReferralOrderListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.swipeRefresh = null;
  }
}
