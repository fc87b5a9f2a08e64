/*
 * Butter Knife view binding for HospitalUnionActivity. The constructor finds the title bar,
 * recycler view and swipe layout by id under a root view and assigns them to the activity's
 * fields. unbind clears those fields.
 */
package com.obdavia.hospital.doctor.ui.userHospitalUnion;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class HospitalUnionActivity_ViewBinding implements Unbinder {
  private HospitalUnionActivity target;

  public HospitalUnionActivity_ViewBinding(HospitalUnionActivity target) {
    // This constructor uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalUnionActivity_ViewBinding(HospitalUnionActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HospitalUnionActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.srl = null;
  }
}
