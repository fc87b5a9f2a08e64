/*
 * Binds DoctorManageDetailActivity's title bar, its eleven ZebraLayout info rows and its audit
 * button to the activity's fields. A debounced click on the audit button calls the activity's
 * no-argument onViewClicked. Only the button is kept in a field, so unbind can remove its
 * listener. unbind nulls target, so calling it twice throws.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class DoctorManageDetailActivity_ViewBinding implements Unbinder {
  private DoctorManageDetailActivity target;

  private View auditBtnView;

  public DoctorManageDetailActivity_ViewBinding(DoctorManageDetailActivity target) {
    // Searches from the decor view, so it only works after setContentView, which the activity
    // calls before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorManageDetailActivity_ViewBinding(final DoctorManageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.zlName = Utils.findRequiredViewAsType(source, R.id.zl_name, "field 'zlName'", ZebraLayout.class);
    target.zlPhone = Utils.findRequiredViewAsType(source, R.id.zl_phone, "field 'zlPhone'", ZebraLayout.class);
    target.zlSex = Utils.findRequiredViewAsType(source, R.id.zl_sex, "field 'zlSex'", ZebraLayout.class);
    target.zlRole = Utils.findRequiredViewAsType(source, R.id.zl_role, "field 'zlRole'", ZebraLayout.class);
    target.zlHospital = Utils.findRequiredViewAsType(source, R.id.zl_hospital, "field 'zlHospital'", ZebraLayout.class);
    target.zlDepartment = Utils.findRequiredViewAsType(source, R.id.zl_department, "field 'zlDepartment'", ZebraLayout.class);
    target.zlPosition = Utils.findRequiredViewAsType(source, R.id.zl_position, "field 'zlPosition'", ZebraLayout.class);
    target.zlRank = Utils.findRequiredViewAsType(source, R.id.zl_rank, "field 'zlRank'", ZebraLayout.class);
    target.zlInviteCode = Utils.findRequiredViewAsType(source, R.id.zl_invite_code, "field 'zlInviteCode'", ZebraLayout.class);
    target.zlState = Utils.findRequiredViewAsType(source, R.id.zl_state, "field 'zlState'", ZebraLayout.class);
    target.zlRegTime = Utils.findRequiredViewAsType(source, R.id.zl_reg_time, "field 'zlRegTime'", ZebraLayout.class);
    view = Utils.findRequiredView(source, R.id.audit_btn, "field 'auditBtn' and method 'onViewClicked'");
    target.auditBtn = Utils.castView(view, R.id.audit_btn, "field 'auditBtn'", StateButton.class);
    auditBtnView = view;
    // The listener ignores the clicked view because the activity's handler takes no argument;
    // debouncing collapses rapid taps into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorManageDetailActivity target = this.target;
    // A second unbind finds target null and throws before anything else happens.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field releases the activity's references into the old layout.
    target.titleBar = null;
    target.zlName = null;
    target.zlPhone = null;
    target.zlSex = null;
    target.zlRole = null;
    target.zlHospital = null;
    target.zlDepartment = null;
    target.zlPosition = null;
    target.zlRank = null;
    target.zlInviteCode = null;
    target.zlState = null;
    target.zlRegTime = null;
    target.auditBtn = null;

    // The button's listener is removed before its saved reference is dropped, so it no longer
    // calls the activity.
    auditBtnView.setOnClickListener(null);
    auditBtnView = null;
  }
}
