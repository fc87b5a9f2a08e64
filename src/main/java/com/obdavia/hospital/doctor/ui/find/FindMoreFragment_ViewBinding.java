/*
 * Connects the seven tile fields of FindMoreFragment to views found under a given root view. Each
 * tile gets its own debounced click listener that forwards to the single onViewClicked handler,
 * and that handler tells the tiles apart by view id. A reference to every tile view is kept so
 * that unbind can remove the listeners after the fragment's fields have been cleared. unbind can
 * run only once per instance.
 */
package com.obdavia.hospital.doctor.ui.find;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class FindMoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null so a second call can detect
   * that it already ran.
   */
  private FindMoreFragment target;

  /**
   * These copies are kept apart from the fragment's fields because unbind nulls those fields first
   * and still needs the views afterwards to detach their listeners.
   */
  private View hospitalView;
  private View healthCheckView;
  private View collegeView;
  private View vaccineView;
  private View healthToolView;
  private View scanView;
  private View regView;

  public FindMoreFragment_ViewBinding(final FindMoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that error; castView then checks the view is a ZebraLayout.
    view = Utils.findRequiredView(source, R.id.zl_hospital, "field 'zlHospital' and method 'onViewClicked'");
    target.zlHospital = Utils.castView(view, R.id.zl_hospital, "field 'zlHospital'", ZebraLayout.class);
    hospitalView = view;
    // ButterKnife's debounced listener ignores a quick repeat click before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on unchanged, so the handler's switch on getId decides what
        // opens.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_health_check, "field 'zlHealthCheck' and method 'onViewClicked'");
    target.zlHealthCheck = Utils.castView(view, R.id.zl_health_check, "field 'zlHealthCheck'", ZebraLayout.class);
    healthCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_college, "field 'zlCollege' and method 'onViewClicked'");
    target.zlCollege = Utils.castView(view, R.id.zl_college, "field 'zlCollege'", ZebraLayout.class);
    collegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_vaccine, "field 'zlVaccine' and method 'onViewClicked'");
    target.zlVaccine = Utils.castView(view, R.id.zl_vaccine, "field 'zlVaccine'", ZebraLayout.class);
    vaccineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_health_tool, "field 'zlHealthTool' and method 'onViewClicked'");
    target.zlHealthTool = Utils.castView(view, R.id.zl_health_tool, "field 'zlHealthTool'", ZebraLayout.class);
    healthToolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_scan, "field 'zlScan' and method 'onViewClicked'");
    target.zlScan = Utils.castView(view, R.id.zl_scan, "field 'zlScan'", ZebraLayout.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_reg, "field 'zlReg' and method 'onViewClicked'");
    target.zlReg = Utils.castView(view, R.id.zl_reg, "field 'zlReg'", ZebraLayout.class);
    regView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindMoreFragment target = this.target;
    // A second unbind throws here rather than failing later on the already-cleared view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared before the listeners are detached; both steps release the
    // views.
    target.zlHospital = null;
    target.zlHealthCheck = null;
    target.zlCollege = null;
    target.zlVaccine = null;
    target.zlHealthTool = null;
    target.zlScan = null;
    target.zlReg = null;

    // Removing the listener drops the reference each tile view holds back to the fragment.
    hospitalView.setOnClickListener(null);
    hospitalView = null;
    healthCheckView.setOnClickListener(null);
    healthCheckView = null;
    collegeView.setOnClickListener(null);
    collegeView = null;
    vaccineView.setOnClickListener(null);
    vaccineView = null;
    healthToolView.setOnClickListener(null);
    healthToolView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    regView.setOnClickListener(null);
    regView = null;
  }
}
