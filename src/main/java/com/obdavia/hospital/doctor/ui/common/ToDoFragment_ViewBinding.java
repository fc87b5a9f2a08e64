package com.obdavia.hospital.doctor.ui.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class ToDoFragment_ViewBinding implements Unbinder {
  private ToDoFragment target;

  /**
   * Only a constructor with an explicit source exists, because a fragment binds against the view
   * it inflated, not a window.
   */
  public ToDoFragment_ViewBinding(ToDoFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ToDoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeRefresh = null;
  }
}
