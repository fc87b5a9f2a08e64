/*
 * Connects DocAdviceStatisticsActivity to its layout: the constructor looks up each required view
 * by id under a root view, casts it and stores it in the activity's matching field. It also routes
 * clicks on the start and end fields to onViewClicked through a debouncing listener, which ignores
 * rapid repeat taps. unbind reverses all of this by clearing every field and both click listeners,
 * and it may run only once per binding.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class DocAdviceStatisticsActivity_ViewBinding implements Unbinder {
  private DocAdviceStatisticsActivity target;

  private View viewTvEnd;

  private View viewTvStart;

  public DocAdviceStatisticsActivity_ViewBinding(DocAdviceStatisticsActivity target) {
    // Without an explicit root, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DocAdviceStatisticsActivity_ViewBinding(final DocAdviceStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent or the view has another type, and the message
    // names the field involved.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    // The start and end views are kept here so that unbind can detach their listeners after the
    // activity's fields are nulled.
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottomLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DocAdviceStatisticsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.calendarView = null;
    target.rv = null;
    target.swipeRefresh = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvOrderCount = null;
    target.tvIncome = null;
    target.line = null;
    target.bottomLinear = null;

    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
  }
}
