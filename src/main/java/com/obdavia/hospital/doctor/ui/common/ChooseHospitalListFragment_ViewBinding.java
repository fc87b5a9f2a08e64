/*
 * Looks up the fragment's six views by id in the inflated layout, casting each to its field's
 * type, and clears those fields again on unbind.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.SideBar;

public class ChooseHospitalListFragment_ViewBinding implements Unbinder {
  private ChooseHospitalListFragment target;

  public ChooseHospitalListFragment_ViewBinding(ChooseHospitalListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout lacks the id or the view has a different type,
    // so the layout and the field types must agree.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", TextView.class);
    target.rlWrapper = Utils.findRequiredViewAsType(source, R.id.rl_wrapper, "field 'rlWrapper'", RelativeLayout.class);
    target.elv = Utils.findRequiredViewAsType(source, R.id.elv, "field 'elv'", ExpandableListView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SideBar.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseHospitalListFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.etInfo = null;
    target.rlWrapper = null;
    target.elv = null;
    target.sb = null;
    target.tvShow = null;
  }
}
