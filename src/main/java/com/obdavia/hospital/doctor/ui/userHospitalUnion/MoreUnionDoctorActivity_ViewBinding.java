/*
 * Finds the six views of MoreUnionDoctorActivity by resource id and stores them in its fields, and
 * unbind sets those fields back to null. One constructor searches from the activity's window decor
 * view. The other accepts any root view. The layout must already be set before binding, and each
 * binding can be unbound only once.
 */
package com.obdavia.hospital.doctor.ui.userHospitalUnion;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class MoreUnionDoctorActivity_ViewBinding implements Unbinder {
  private MoreUnionDoctorActivity target;

  public MoreUnionDoctorActivity_ViewBinding(MoreUnionDoctorActivity target) {
    // Searching from the decor view covers everything the activity placed with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MoreUnionDoctorActivity_ViewBinding(MoreUnionDoctorActivity target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, if the id is missing from the layout or
    // the view is not of the requested class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.tvEmp = Utils.findRequiredViewAsType(source, R.id.tv_emp, "field 'tvEmp'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreUnionDoctorActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etInfo = null;
    target.rlSearch = null;
    target.rv = null;
    target.srl = null;
    target.tvEmp = null;
  }
}
