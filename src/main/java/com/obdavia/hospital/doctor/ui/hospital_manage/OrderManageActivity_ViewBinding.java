/*
 * Connects OrderManageActivity to its layout: the constructors look up the title bar, the
 * ZRecyclerView and the SwipeRefreshLayout by id and assign them to the activity's fields, and
 * unbind releases them. The one-argument constructor searches the window's decor view, and unbind
 * may run only once.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class OrderManageActivity_ViewBinding implements Unbinder {
  private OrderManageActivity target;

  public OrderManageActivity_ViewBinding(OrderManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderManageActivity_ViewBinding(OrderManageActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind fail at once with IllegalStateException instead
    // of nulling the fields again.
    OrderManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.swipeRefresh = null;
  }
}
