/*
 * Looks up the activity's title bar, list and swipe layout by id under a root view and stores them
 * in its fields, then nulls them on unbind. The one-argument constructor uses the window's decor
 * view as that root. Each lookup fails when the view is missing or has another type.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class DoctorManageListActivity_ViewBinding implements Unbinder {
  private DoctorManageListActivity target;

  public DoctorManageListActivity_ViewBinding(DoctorManageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorManageListActivity_ViewBinding(DoctorManageListActivity target, View
      source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    DoctorManageListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the activity's fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.swipeRefresh = null;
  }
}
