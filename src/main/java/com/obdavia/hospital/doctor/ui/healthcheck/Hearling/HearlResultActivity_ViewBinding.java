/*
 * Connects HearlResultActivity's view fields to the views in its layout by id, and clears those
 * fields again on unbind.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.Hearling;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraInputLayout;
import com.github.mikephil.charting.charts.LineChart;

public class HearlResultActivity_ViewBinding implements Unbinder {
  private HearlResultActivity target;

  public HearlResultActivity_ViewBinding(HearlResultActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HearlResultActivity_ViewBinding(HearlResultActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type; the quoted field name
    // identifies which field failed.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.zrName = Utils.findRequiredViewAsType(source, R.id.zr_name, "field 'zrName'", ZebraInputLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    HearlResultActivity target = this.target;
    // A second unbind call throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.titleBar = null;
    target.tvMin = null;
    target.tvMax = null;
    target.tvDes = null;
    target.zrName = null;
    target.lineChart = null;
    target.tvSave = null;
  }
}
