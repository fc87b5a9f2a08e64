/*
 * Connects VCHistoryActivity's annotated fields to views found by id, and routes delete-icon
 * clicks to its no-argument onViewClicked. Construction binds everything at once. unbind clears
 * the fields and the listener, and it may be called only once.
 */
package com.obdavia.hospital.doctor.ui.vitalCapacity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.github.mikephil.charting.charts.BarChart;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VCHistoryActivity_ViewBinding implements Unbinder {
  private VCHistoryActivity target;

  private View ivDelView;

  public VCHistoryActivity_ViewBinding(VCHistoryActivity target) {
    // An activity binds against its window's decor view, which holds the content layout, so this
    // has to run after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public VCHistoryActivity_ViewBinding(final VCHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The delete icon is both a field and a click source, so its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    VCHistoryActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barChart = null;
    target.tvDate = null;
    target.ivDel = null;
    target.rv = null;

    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
