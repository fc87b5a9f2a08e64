/*
 * Connects HandInputFragment's annotated fields to views in an inflated layout and routes clicks
 * on seven of them to the fragment's onViewClicked. The constructor looks up each required view by
 * id, casts it to the field's type and keeps a private reference so that unbind can later detach
 * its listener. unbind clears the target's fields and listeners and may run only once for each
 * binding.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.heartrate;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ImageText;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class HandInputFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private HandInputFragment target;

  /**
   * This and the View references below are held only so that unbind can remove the click listener
   * set on each view.
   */
  private View zlNameView;

  private View zlHeartRateView;

  private View itConventionalView;

  private View itBeView;

  private View itAeView;

  private View itMaxView;

  private View btnSaveView;

  public HandInputFragment_ViewBinding(final HandInputFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the message names the field
    // and the method so the failure points at the layout.
    view = Utils.findRequiredView(source, R.id.zl_name, "field 'zlName' and method 'onViewClicked'");
    // castView throws if the found view is not a ZebraLayout, which keeps the field's declared
    // type accurate.
    target.zlName = Utils.castView(view, R.id.zl_name, "field 'zlName'", ZebraLayout.class);
    zlNameView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_heart_rate, "field 'zlHeartRate' and method 'onViewClicked'");
    target.zlHeartRate = Utils.castView(view, R.id.zl_heart_rate, "field 'zlHeartRate'", ZebraLayout.class);
    zlHeartRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.it_conventional, "field 'itConventional' and method 'onViewClicked'");
    target.itConventional = Utils.castView(view, R.id.it_conventional, "field 'itConventional'", ImageText.class);
    itConventionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.it_be, "field 'itBe' and method 'onViewClicked'");
    target.itBe = Utils.castView(view, R.id.it_be, "field 'itBe'", ImageText.class);
    itBeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.it_ae, "field 'itAe' and method 'onViewClicked'");
    target.itAe = Utils.castView(view, R.id.it_ae, "field 'itAe'", ImageText.class);
    itAeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.it_max, "field 'itMax' and method 'onViewClicked'");
    target.itMax = Utils.castView(view, R.id.it_max, "field 'itMax'", ImageText.class);
    itMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
    btnSaveView = view;
    // The save button goes through the same debounced route, which stops a quick double tap from
    // sending two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remark field has no click handler, so only the field is set and no view reference is
    // kept for it.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied to a local variable and then nulled, so any later call fails the check and throws.
    HandInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zlName = null;
    target.zlHeartRate = null;
    target.itConventional = null;
    target.itBe = null;
    target.itAe = null;
    target.itMax = null;
    target.btnSave = null;
    target.etRemark = null;

    // Removing the listeners stops the views from holding references back to the fragment after it
    // has been cleared.
    zlNameView.setOnClickListener(null);
    zlNameView = null;
    zlHeartRateView.setOnClickListener(null);
    zlHeartRateView = null;
    itConventionalView.setOnClickListener(null);
    itConventionalView = null;
    itBeView.setOnClickListener(null);
    itBeView = null;
    itAeView.setOnClickListener(null);
    itAeView = null;
    itMaxView.setOnClickListener(null);
    itMaxView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
