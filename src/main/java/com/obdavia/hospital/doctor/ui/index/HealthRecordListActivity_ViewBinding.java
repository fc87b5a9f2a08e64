/*
 * Binds the title bar, empty label, add button and record list of HealthRecordListActivity into
 * its fields by id and sets them to null again on unbind. Each required lookup fails with the
 * quoted field name when a view is missing or has another type. A second unbind throws because the
 * first one clears target.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class HealthRecordListActivity_ViewBinding implements Unbinder {
  private HealthRecordListActivity target;

  public HealthRecordListActivity_ViewBinding(HealthRecordListActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HealthRecordListActivity_ViewBinding(HealthRecordListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.tvEmpDes = Utils.findRequiredViewAsType(source, R.id.tv_emp_des, "field 'tvEmpDes'", TextView.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", StateButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvEmpDes = null;
    target.btAdd = null;
    target.rv = null;
  }
}
