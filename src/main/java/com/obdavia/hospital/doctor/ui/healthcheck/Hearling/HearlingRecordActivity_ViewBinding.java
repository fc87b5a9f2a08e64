/*
 * Connects HearlingRecordActivity's six @BindView fields to their views for ButterKnife. The
 * constructor looks each id up under the given root view and casts it to the field's type, and
 * unbind drops the target and nulls every field. The one-argument constructor uses the activity
 * window's decor view as the root.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.Hearling;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.github.mikephil.charting.charts.LineChart;

public class HearlingRecordActivity_ViewBinding implements Unbinder {
  private HearlingRecordActivity target;

  public HearlingRecordActivity_ViewBinding(HearlingRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HearlingRecordActivity_ViewBinding(HearlingRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type,
    // and puts the quoted field name in the message.
    target.titleBar = Utils.findRequiredViewAsType(source,R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.lineChart = Utils.findRequiredViewAsType(source,R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.tvData = Utils.findRequiredViewAsType(source,R.id.tv_data, "field 'tvData'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source,R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.rlDel = Utils.findRequiredViewAsType(source,R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source,R.id.rv, "field 'rv'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    HearlingRecordActivity target = this.target;
    // Because the target is cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.lineChart = null;
    target.tvData = null;
    target.ivDel = null;
    target.rlDel = null;
    target.rv = null;
  }
}
