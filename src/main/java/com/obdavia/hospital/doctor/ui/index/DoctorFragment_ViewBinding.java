/*
 * Binds DoctorFragment's list and swipe-refresh fields to views inside the fragment's inflated
 * layout, and unbind clears both fields exactly once.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class DoctorFragment_ViewBinding implements Unbinder {
  private DoctorFragment target;

  public DoctorFragment_ViewBinding(DoctorFragment target, View source) {
    this.target = target;

    target.rvDoctor = Utils.findRequiredViewAsType(source, R.id.rv_doctor, "field 'rvDoctor'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DoctorFragment target = this.target;
    // target is nulled first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDoctor = null;
    target.swipeRefresh = null;
  }
}
