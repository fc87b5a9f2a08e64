/*
 * Finds the title bar, the ZRecyclerView and the SwipeRefreshLayout of UnionHospitalLsitActivity
 * by id and writes them into its fields. unbind clears the same three fields.
 */
package com.obdavia.hospital.doctor.ui.userHospitalUnion;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class UnionHospitalLsitActivity_ViewBinding implements Unbinder {
  private UnionHospitalLsitActivity target;

  public UnionHospitalLsitActivity_ViewBinding(UnionHospitalLsitActivity target) {
    // Searches from the window decor view, which holds the layout once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public UnionHospitalLsitActivity_ViewBinding(UnionHospitalLsitActivity target, View source) {
    this.target = target;

    // Throws naming the quoted field if the id is absent or the view has another class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UnionHospitalLsitActivity target = this.target;
    // A repeated unbind throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.srl = null;
  }
}
