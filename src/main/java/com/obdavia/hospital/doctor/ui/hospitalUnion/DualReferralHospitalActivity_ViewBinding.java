/*
 * Binds DualReferralHospitalActivity's annotated fields to its layout views. Clicks on the
 * department, date, referral button and phone rows are routed to the single onViewClicked(View),
 * which switches on the view id. Each required lookup throws if the id is absent or the view has
 * the wrong type. unbind nulls every field and detaches the four click listeners, and it throws if
 * called a second time.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DualReferralHospitalActivity_ViewBinding implements Unbinder {
  private DualReferralHospitalActivity target;

  private View viewZlDepartment;

  private View viewZlDate;

  private View viewReferralBtn;

  private View viewZlPhone;

  public DualReferralHospitalActivity_ViewBinding(DualReferralHospitalActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public DualReferralHospitalActivity_ViewBinding(final DualReferralHospitalActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    // The view is found first and then cast. The raw View is kept for the listener and for unbind,
    // while the field gets the typed ZebraLayout.
    view = Utils.findRequiredView(source, R.id.zl_department, "field 'zlDepartment' and method 'onViewClicked'");
    target.zlDepartment = Utils.castView(view, R.id.zl_department, "field 'zlDepartment'", ZebraLayout.class);
    viewZlDepartment = view;
    // Passing v lets onViewClicked tell the four sources apart by id. The debouncing listener
    // drops a click that comes right after another on any debounced view, until the main thread
    // runs its reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_date, "field 'zlDate' and method 'onViewClicked'");
    target.zlDate = Utils.castView(view, R.id.zl_date, "field 'zlDate'", ZebraLayout.class);
    viewZlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These rows only display data, so they are looked up without listeners.
    target.zlType = Utils.findRequiredViewAsType(source, R.id.zl_type, "field 'zlType'", ZebraLayout.class);
    target.zlSetupTime = Utils.findRequiredViewAsType(source, R.id.zl_setup_time, "field 'zlSetupTime'", ZebraLayout.class);
    target.zlAddress = Utils.findRequiredViewAsType(source, R.id.zl_address, "field 'zlAddress'", ZebraLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.referral_btn, "field 'referralBtn' and method 'onViewClicked'");
    target.referralBtn = Utils.castView(view, R.id.referral_btn, "field 'referralBtn'", StateButton.class);
    viewReferralBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_phone, "field 'zlPhone' and method 'onViewClicked'");
    target.zlPhone = Utils.castView(view, R.id.zl_phone, "field 'zlPhone'", ZebraLayout.class);
    viewZlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DualReferralHospitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // running again.
    this.target = null;

    target.titleBar = null;
    target.zlDepartment = null;
    target.zlDate = null;
    target.zlType = null;
    target.zlSetupTime = null;
    target.zlAddress = null;
    target.tvContent = null;
    target.referralBtn = null;
    target.zlPhone = null;

    // Each listener is removed so the views no longer reach the activity through their click
    // handlers.
    viewZlDepartment.setOnClickListener(null);
    viewZlDepartment = null;
    viewZlDate.setOnClickListener(null);
    viewZlDate = null;
    viewReferralBtn.setOnClickListener(null);
    viewReferralBtn = null;
    viewZlPhone.setOnClickListener(null);
    viewZlPhone = null;
  }
}
