/*
 * Wires the views of an FInfusionReminderActivity layout to that activity's fields and sends
 * clicks on seven views to its onViewClicked(View). The constructor finds each view under a root
 * view, casts it to the field's type and stores it on the target. Views that also take clicks are
 * kept in private fields. unbind() runs once after construction: it nulls the target's view
 * fields, detaches each stored listener and clears the stored views.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class FInfusionReminderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). A null value is how a second unbind() call is
   * detected.
   */
  private FInfusionReminderActivity target;

  /**
   * Holds one reference per clickable view, kept so unbind() can remove the listener it installed.
   */
  private View zlPatientView;
  private View tvAddDrugView;
  private View tvTimeView;
  private View zlWeeklyCustomView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View timeIntervalView;

  /**
   * Uses the window's decor view as the search root, so every bound id must be somewhere in the
   * activity's content.
   */
  public FInfusionReminderActivity_ViewBinding(FInfusionReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FInfusionReminderActivity_ViewBinding(final FInfusionReminderActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    // A view with both a field and a click method is looked up once as a plain View, cast for the
    // field, then given its listener. The description string names what was expected if the id is
    // not found.
    view = Utils.findRequiredView(source, R.id.zl_patient, "field 'zlPatient' and method 'onViewClicked'");
    target.zlPatient = Utils.castView(view, R.id.zl_patient, "field 'zlPatient'", ZebraLayout.class);
    zlPatientView = view;
    // The debouncing listener collapses rapid repeat clicks. Each anonymous listener captures the
    // final target, which is why unbind() has to detach them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDrug = Utils.findRequiredViewAsType(source, R.id.rv_drug, "field 'rvDrug'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_drug, "field 'tvAddDrug' and method 'onViewClicked'");
    target.tvAddDrug = Utils.castView(view, R.id.tv_add_drug, "field 'tvAddDrug'", TextView.class);
    tvAddDrugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbEveryDay = Utils.findRequiredViewAsType(source, R.id.cb_every_day, "field 'cbEveryDay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.zl_weekly_custom, "field 'zlWeeklyCustom' and method 'onViewClicked'");
    target.zlWeeklyCustom = Utils.castView(view, R.id.zl_weekly_custom, "field 'zlWeeklyCustom'", ZebraLayout.class);
    zlWeeklyCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeInterval = Utils.findRequiredViewAsType(source, R.id.tv_time_interval, "field 'tvTimeInterval'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDuration = Utils.findRequiredViewAsType(source, R.id.et_duration, "field 'etDuration'", EditText.class);
    // This id has no field on the target, so only the listener is installed and only the view
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.time_interval_linear, "method 'onViewClicked'");
    timeIntervalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FInfusionReminderActivity target = this.target;
    // Reading target into a local before nulling the field lets the clearing below finish, while
    // any later unbind() call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.etDuration = null;

    // Removing each listener drops the captured activity reference from views that may outlive the
    // binding.
    zlPatientView.setOnClickListener(null);
    zlPatientView = null;
    tvAddDrugView.setOnClickListener(null);
    tvAddDrugView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    zlWeeklyCustomView.setOnClickListener(null);
    zlWeeklyCustomView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    timeIntervalView.setOnClickListener(null);
    timeIntervalView = null;
  }
}
