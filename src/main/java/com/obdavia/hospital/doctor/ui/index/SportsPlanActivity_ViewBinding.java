/*
 * Connects SportsPlanActivity's annotated fields and its click handler to the views in its layout,
 * and undoes that on unbind. The constructor looks up each view by id and assigns it to the
 * activity field. For the five clickable views it also attaches a listener that forwards to
 * onViewClicked. unbind nulls the fields and removes those listeners; it must come after the
 * constructor and may run only once.
 */
package com.obdavia.hospital.doctor.ui.index;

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

public class SportsPlanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which also marks that the bindings are gone.
   */
  private SportsPlanActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener after the activity's fields
   * have been nulled.
   */
  private View viewPatient;

  private View viewAddSport;

  private View viewStartTime;

  private View viewEndTime;

  private View viewWeeklyCustom;

  public SportsPlanActivity_ViewBinding(SportsPlanActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SportsPlanActivity_ViewBinding(final SportsPlanActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the field when the id is missing from the
    // layout or the view has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    view = Utils.findRequiredView(source, R.id.zl_patient, "field 'zlPatient' and method 'onViewClicked'");
    target.zlPatient = Utils.castView(view, R.id.zl_patient, "field 'zlPatient'", ZebraLayout.class);
    viewPatient = view;
    // The debouncing listener drops rapid repeat taps, so a quick burst of clicks calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_sport, "field 'tvAddSport' and method 'onViewClicked'");
    target.tvAddSport = Utils.castView(view, R.id.tv_add_sport, "field 'tvAddSport'", TextView.class);
    viewAddSport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbEveryDay = Utils.findRequiredViewAsType(source, R.id.cb_every_day, "field 'cbEveryDay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.zl_weekly_custom, "field 'zlWeeklyCustom' and method 'onViewClicked'");
    target.zlWeeklyCustom = Utils.castView(view, R.id.zl_weekly_custom, "field 'zlWeeklyCustom'", ZebraLayout.class);
    viewWeeklyCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SportsPlanActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zlPatient = null;
    target.rv = null;
    target.tvAddSport = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.cbEveryDay = null;
    target.zlWeeklyCustom = null;

    // Detaching the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    viewPatient.setOnClickListener(null);
    viewPatient = null;
    viewAddSport.setOnClickListener(null);
    viewAddSport = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewWeeklyCustom.setOnClickListener(null);
    viewWeeklyCustom = null;
  }
}
