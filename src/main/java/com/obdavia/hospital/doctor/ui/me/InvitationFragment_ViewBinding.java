/*
 * Assigns InvitationFragment's list and refresh views from its inflated layout, and sets them back
 * to null in unbind, which may run only once.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class InvitationFragment_ViewBinding implements Unbinder {
  private InvitationFragment target;

  public InvitationFragment_ViewBinding(InvitationFragment target, View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong type throws an exception naming the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InvitationFragment target = this.target;
    // A second unbind throws instead of silently clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeRefresh = null;
  }
}
