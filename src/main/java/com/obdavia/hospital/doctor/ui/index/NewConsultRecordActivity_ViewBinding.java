/*
 * Fills NewConsultRecordActivity's view fields from its layout and routes clicks on the Today and
 * add-record texts to onViewClicked, which switches on the view id to pick the action. Each lookup
 * throws with the field name if the id is missing or the view has another type. The two clickable
 * views are also held here so that unbind can remove their listeners after nulling the activity's
 * fields. unbind works once per instance.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class NewConsultRecordActivity_ViewBinding implements Unbinder {
  private NewConsultRecordActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View tvTodayView;
  private View tvAddRecordView;

  /**
   * Searches from the decor view, so it needs the content view to be set first.
   */
  public NewConsultRecordActivity_ViewBinding(NewConsultRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewConsultRecordActivity_ViewBinding(final NewConsultRecordActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    tvTodayView = view;
    // The debouncing wrapper collapses quick repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_record, "field 'tvAddRecord' and method 'onViewClicked'");
    target.tvAddRecord = Utils.castView(view, R.id.tv_add_record, "field 'tvAddRecord'", TextView.class);
    tvAddRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NewConsultRecordActivity target = this.target;
    // A second unbind on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.calendarView = null;
    target.rv = null;
    target.swipeRefresh = null;
    target.tvToday = null;
    target.tvAddRecord = null;

    // The anonymous listeners capture the activity, so clearing them releases that reference from
    // the views.
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvAddRecordView.setOnClickListener(null);
    tvAddRecordView = null;
  }
}
