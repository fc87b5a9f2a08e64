/*
 * Connects InfusionReminderActivity's annotated fields to views in its layout and wires seven
 * click sources to its onViewClicked method. The source-view constructor looks up each required
 * view, casts it and assigns it to the target. Clickable views are also kept here so that unbind
 * can detach their listeners. unbind nulls every bound field and listener and may run only once.
 */
package com.obdavia.hospital.doctor.ui.index;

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

public class InfusionReminderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private InfusionReminderActivity target;

  /**
   * Each click-source view is retained only so unbind can remove its listener.
   */
  private View viewZlPatient;

  private View viewTvAddDrug;

  private View viewTvTime;

  private View viewZlWeeklyCustom;

  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewTimeIntervalLinear;

  public InfusionReminderActivity_ViewBinding(InfusionReminderActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set; onCreate
    // calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public InfusionReminderActivity_ViewBinding(final InfusionReminderActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the failure raised when the view is missing or has
    // the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    // One lookup serves both the field and the click handler, so the same view is cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.zl_patient, "field 'zlPatient' and method 'onViewClicked'");
    target.zlPatient = Utils.castView(view, R.id.zl_patient, "field 'zlPatient'", ZebraLayout.class);
    viewZlPatient = view;
    // The debouncing listener forwards to onViewClicked, which switches on the view id.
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
    target.etDuration = Utils.findRequiredViewAsType(source, R.id.et_duration, "field 'etDuration'", EditText.class);
    // This view has a click handler but no field, so it is only stored for listener removal.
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
    InfusionReminderActivity target = this.target;
    // A second unbind call throws instead of failing on already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the target's references to views.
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

    // Each listener is detached before its view reference is dropped, so the views stop calling
    // back into the target.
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
