/*
 * Binds the medication reminder screen's views to fields of FMedicationReminderActivity and sends
 * clicks from seven views to its one onViewClicked handler. unbind undoes both. Each clickable
 * view is also kept in a private field, so unbind can detach its listener after the activity's
 * fields are cleared. unbind may run only once per binding, since a second call throws.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class FMedicationReminderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is what marks the binding
   * as already cleared.
   */
  private FMedicationReminderActivity target;

  /**
   * These views are held only so unbind can remove their click listeners. time_interval_linear has
   * no activity field, so only this binding can reach it.
   */
  private View viewZlPatient;

  private View viewTvAddDrug;

  private View viewTvTime;

  private View viewZlWeeklyCustom;

  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewTimeIntervalLinear;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run or
   * the required lookups below fail.
   */
  public FMedicationReminderActivity_ViewBinding(FMedicationReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or the view has another type. The
   * quoted text names the field or method in that error message.
   */
  public FMedicationReminderActivity_ViewBinding(final FMedicationReminderActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    view = Utils.findRequiredView(source, R.id.zl_patient, "field 'zlPatient' and method 'onViewClicked'");
    target.zlPatient = Utils.castView(view, R.id.zl_patient, "field 'zlPatient'", ZebraLayout.class);
    viewZlPatient = view;
    // Clicks go through a debouncing listener, which drops rapid repeat clicks. Every one of the
    // seven handlers passes the clicked view, so onViewClicked must switch on v.getId() to tell
    // the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvDrug = Utils.findRequiredViewAsType(source, R.id.rv_drug, "field 'rvDrug'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_drug, "field 'tvAddDrug' and method 'onViewClicked'");
    target.tvAddDrug = Utils.castView(view, R.id.tv_add_drug, "field 'tvAddDrug'", TextView.class);
    viewTvAddDrug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbEveryDay = Utils.findRequiredViewAsType(source, R.id.cb_every_day, "field 'cbEveryDay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.zl_weekly_custom, "field 'zlWeeklyCustom' and method 'onViewClicked'");
    target.zlWeeklyCustom = Utils.castView(view, R.id.zl_weekly_custom, "field 'zlWeeklyCustom'", ZebraLayout.class);
    viewZlWeeklyCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTimeInterval = Utils.findRequiredViewAsType(source, R.id.tv_time_interval, "field 'tvTimeInterval'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This layout is looked up only to attach a click listener, because the activity has no field
    // for it. That is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.time_interval_linear, "method 'onViewClicked'");
    viewTimeIntervalLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FMedicationReminderActivity target = this.target;
    // A second call fails here instead of clearing fields twice, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views once the binding is
    // released.
    target.titleBar = null;
    target.zlPatient = null;
    target.rvDrug = null;
    target.tvAddDrug = null;
    target.rvTime = null;
    target.tvTime = null;
    target.cbEveryDay = null;
    target.zlWeeklyCustom = null;
    target.tvTimeInterval = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Listeners are removed too, because each anonymous listener captures the target activity and
    // would otherwise keep it reachable from the views.
    viewZlPatient.setOnClickListener(null);
    viewZlPatient = null;
    viewTvAddDrug.setOnClickListener(null);
    viewTvAddDrug = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewZlWeeklyCustom.setOnClickListener(null);
    viewZlWeeklyCustom = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewTimeIntervalLinear.setOnClickListener(null);
    viewTimeIntervalLinear = null;
  }
}
