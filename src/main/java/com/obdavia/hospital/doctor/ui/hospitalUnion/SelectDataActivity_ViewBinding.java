/*
 * Links SelectDataActivity's annotated fields to views in its layout and sends clicks on five of
 * them to the one onViewClicked(View) method. That method switches on the clicked view's id, so
 * passing p0 through is what picks the branch. The title bar is bound without a listener, since
 * the activity sets its own in onCreate. unbind clears every field and listener and may run only
 * once.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectDataActivity_ViewBinding implements Unbinder {
  private SelectDataActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove exactly the listeners set
   * here.
   */
  private View viewIvMedical;

  private View viewMedicalLinear;

  private View viewIvHealth;

  private View viewHealthLinear;

  private View viewSelectBtn;

  public SelectDataActivity_ViewBinding(SelectDataActivity target) {
    // Looks up views under the window's decor view, which exists only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDataActivity_ViewBinding(final SelectDataActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    // A missing view id makes findRequiredView fail at bind time, and the description names the
    // field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_medical, "field 'ivMedical' and method 'onViewClicked'");
    target.ivMedical = Utils.castView(view, R.id.iv_medical, "field 'ivMedical'", ImageView.class);
    viewIvMedical = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tick toggle is not applied twice
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medical_linear, "field 'medicalLinear' and method 'onViewClicked'");
    target.medicalLinear = Utils.castView(view, R.id.medical_linear, "field 'medicalLinear'", LinearLayout.class);
    viewMedicalLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_health, "field 'ivHealth' and method 'onViewClicked'");
    target.ivHealth = Utils.castView(view, R.id.iv_health, "field 'ivHealth'", ImageView.class);
    viewIvHealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_linear, "field 'healthLinear' and method 'onViewClicked'");
    target.healthLinear = Utils.castView(view, R.id.health_linear, "field 'healthLinear'", LinearLayout.class);
    viewHealthLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
    target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", StateButton.class);
    viewSelectBtn = view;
    // The select button gets the same debounced routing, which keeps a double tap from opening
    // DualReferralHospitalListActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind fails at the check above
    // instead of on null views.
    this.target = null;

    target.titleBar = null;
    target.ivMedical = null;
    target.medicalLinear = null;
    target.ivHealth = null;
    target.healthLinear = null;
    target.selectBtn = null;

    // Clearing listeners stops the views from keeping the activity reachable through the click
    // callbacks after unbind.
    viewIvMedical.setOnClickListener(null);
    viewIvMedical = null;
    viewMedicalLinear.setOnClickListener(null);
    viewMedicalLinear = null;
    viewIvHealth.setOnClickListener(null);
    viewIvHealth = null;
    viewHealthLinear.setOnClickListener(null);
    viewHealthLinear = null;
    viewSelectBtn.setOnClickListener(null);
    viewSelectBtn = null;
  }
}
