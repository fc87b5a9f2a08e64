/*
 * Connects HospitalInfoFragment's rv and swipeRefresh fields to views in an inflated layout and
 * clears them again. The constructor fills both fields from the source view. unbind nulls them
 * along with its own target, so a second unbind throws.
 */
package com.obdavia.hospital.doctor.ui.hospital_info;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class HospitalInfoFragment_ViewBinding implements Unbinder {

  private HospitalInfoFragment target;

  public HospitalInfoFragment_ViewBinding(HospitalInfoFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception ButterKnife throws when the id is missing or
    // the view has a different type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils
        .findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HospitalInfoFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.rv = null;
    target.swipeRefresh = null;
  }
}
