/*
 * Connects VCHandinputFragment's annotated fields to views found by id under the given root view,
 * and routes clicks on the name row and on the save button to its onViewClicked. The constructor
 * fills in both the fields and the listeners. unbind clears them again and may run only once.
 */
package com.obdavia.hospital.doctor.ui.vitalCapacity;

import android.view.View;

import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VCHandinputFragment_ViewBinding implements Unbinder {
  private VCHandinputFragment target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View zlNameView;
  private View sbSaveView;

  /**
   * Each lookup throws if the id is missing from the layout and names the field in the message, so
   * a layout change fails at bind time.
   */
  public VCHandinputFragment_ViewBinding(final VCHandinputFragment target, View source) {
    this.target = target;

    View view;
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.zl_name, "field 'zlName' and method 'onViewClicked'");
    target.zlName = Utils.castView(view, R.id.zl_name, "field 'zlName'", ZebraLayout.class);
    zlNameView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on save triggers a single save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.wp1 = Utils.findRequiredViewAsType(source, R.id.wp1, "field 'wp1'", WheelPicker.class);
    target.wp2 = Utils.findRequiredViewAsType(source, R.id.wp2, "field 'wp2'", WheelPicker.class);
    target.wp3 = Utils.findRequiredViewAsType(source, R.id.wp3, "field 'wp3'", WheelPicker.class);
    target.wp4 = Utils.findRequiredViewAsType(source, R.id.wp4, "field 'wp4'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.sb_save, "field 'sbSave' and method 'onViewClicked'");
    target.sbSave = Utils.castView(view, R.id.sb_save, "field 'sbSave'", StateButton.class);
    sbSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VCHandinputFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line1 = null;
    target.zlName = null;
    target.line2 = null;
    target.wp1 = null;
    target.wp2 = null;
    target.wp3 = null;
    target.wp4 = null;
    target.sbSave = null;

    zlNameView.setOnClickListener(null);
    zlNameView = null;
    sbSaveView.setOnClickListener(null);
    sbSaveView = null;
  }
}
