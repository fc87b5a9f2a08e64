/*
 * Butter Knife view binding for HospitalUnionDetailActivity. The constructor looks up eight views
 * by id under a root view and assigns them to the activity's bound fields. unbind nulls those same
 * eight fields.
 */
package com.obdavia.hospital.doctor.ui.userHospitalUnion;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class HospitalUnionDetailActivity_ViewBinding implements Unbinder {
  private HospitalUnionDetailActivity target;

  public HospitalUnionDetailActivity_ViewBinding(HospitalUnionDetailActivity target) {
    // This constructor uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalUnionDetailActivity_ViewBinding(HospitalUnionDetailActivity target, View source) {
    this.target = target;

    // Each lookup checks that the view exists and has the expected type. The quoted field name
    // appears in the error if it does not.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.zr = Utils.findRequiredViewAsType(source, R.id.zr, "field 'zr'", ZebraLayout.class);
    target.ivF = Utils.findRequiredViewAsType(source, R.id.iv_f, "field 'ivF'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.tvEmp = Utils.findRequiredViewAsType(source, R.id.tv_emp, "field 'tvEmp'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalUnionDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound, so the activity holds no view
    // references after unbind.
    target.titleBar = null;
    target.zr = null;
    target.ivF = null;
    target.ivMore = null;
    target.rlMore = null;
    target.rv = null;
    target.srl = null;
    target.tvEmp = null;
  }
}
