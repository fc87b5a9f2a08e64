/*
 * Looks up HealthMonitoringActivity's title bar and six health-check tiles in a view tree, and
 * wires each tile to the activity's onViewClicked through a debounced listener. The one-argument
 * constructor binds against the activity's window decor view, which contains the whole content
 * layout. unbind clears the fields and listeners and can run only once.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.heartrate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ImageText;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class HealthMonitoringActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call is detected and rejected.
   */
  private HealthMonitoringActivity target;

  /**
   * These tile references exist only so that unbind can detach the click listener from each tile.
   */
  private View itPressureView;

  private View itSugarView;

  private View itHeartRateView;

  private View itVisionView;

  private View itVcView;

  private View itHearView;

  public HealthMonitoringActivity_ViewBinding(HealthMonitoringActivity target) {
    // The decor view is the root of the window, so every id in the content layout can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public HealthMonitoringActivity_ViewBinding(final HealthMonitoringActivity target, View source) {
    this.target = target;

    View view;
    // The title bar takes no click handler here, so only the field is set and no view reference is
    // kept.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    // A missing tile id throws at bind time, with a message naming the field and the click method.
    view = Utils.findRequiredView(source, R.id.it_pressure, "field 'itPressure' and method 'onViewClicked'");
    target.itPressure = Utils.castView(view, R.id.it_pressure, "field 'itPressure'", ImageText.class);
    itPressureView = view;
    // Debounced, so a double tap opens the target screen once rather than starting it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.it_sugar, "field 'itSugar' and method 'onViewClicked'");
    target.itSugar = Utils.castView(view, R.id.it_sugar, "field 'itSugar'", ImageText.class);
    itSugarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.it_heart_rate, "field 'itHeartRate' and method 'onViewClicked'");
    target.itHeartRate = Utils.castView(view, R.id.it_heart_rate, "field 'itHeartRate'", ImageText.class);
    itHeartRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.it_vision, "field 'itVision' and method 'onViewClicked'");
    target.itVision = Utils.castView(view, R.id.it_vision, "field 'itVision'", ImageText.class);
    itVisionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.it_vc, "field 'itVc' and method 'onViewClicked'");
    target.itVc = Utils.castView(view, R.id.it_vc, "field 'itVc'", ImageText.class);
    itVcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.it_hear, "field 'itHear' and method 'onViewClicked'");
    target.itHear = Utils.castView(view, R.id.it_hear, "field 'itHear'", ImageText.class);
    itHearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HealthMonitoringActivity target = this.target;
    // Copied to a local variable and then nulled, so any repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.itPressure = null;
    target.itSugar = null;
    target.itHeartRate = null;
    target.itVision = null;
    target.itVc = null;
    target.itHear = null;

    // Detaching the listeners releases their references back to the activity.
    itPressureView.setOnClickListener(null);
    itPressureView = null;
    itSugarView.setOnClickListener(null);
    itSugarView = null;
    itHeartRateView.setOnClickListener(null);
    itHeartRateView = null;
    itVisionView.setOnClickListener(null);
    itVisionView = null;
    itVcView.setOnClickListener(null);
    itVcView = null;
    itHearView.setOnClickListener(null);
    itHearView = null;
  }
}
