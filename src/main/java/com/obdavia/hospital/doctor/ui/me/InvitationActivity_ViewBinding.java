/*
 * Connects InvitationActivity's annotated fields to views found by id under a root view, and
 * routes taps on the two header rows to onViewClicked. unbind undoes all of it. The one-argument
 * constructor uses the window's decor view as that root. Every lookup requires the view to exist
 * and to have the declared type, and unbind may run only once.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class InvitationActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this first, and a null target marks the binding as already released.
   */
  private InvitationActivity target;

  /**
   * Holds the doctor row view itself, not a listener. It is kept only so unbind can remove the
   * click handler from that row.
   */
  private View doctorLinearClickListener;
  private View userLinearClickListener;

  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Searches the decor view, so every id must be reachable from the window's root once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // Each quoted description names the field in the exception thrown when the id is missing or
    // the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.doctorImg = Utils.findRequiredViewAsType(source, R.id.doctor_img, "field 'doctorImg'", ImageView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tvDes1 = Utils.findRequiredViewAsType(source, R.id.tv_des1, "field 'tvDes1'", TextView.class);
    target.tvDoctorCount = Utils.findRequiredViewAsType(source, R.id.tv_doctor_count, "field 'tvDoctorCount'", TextView.class);
    target.tvDes2 = Utils.findRequiredViewAsType(source, R.id.tv_des2, "field 'tvDes2'", TextView.class);
    // The row is found once as a plain View, so the same instance both fills doctorLinear and
    // receives the click handler.
    view = Utils.findRequiredView(source, R.id.doctor_linear, "field 'doctorLinear' and method 'onViewClicked'");
    target.doctorLinear = Utils.castView(view, R.id.doctor_linear, "field 'doctorLinear'", LinearLayout.class);
    doctorLinearClickListener = view;
    // The debouncing listener filters rapid repeated taps, then forwards the tapped view to
    // onViewClicked, whose id picks the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDes3 = Utils.findRequiredViewAsType(source, R.id.tv_des3, "field 'tvDes3'", TextView.class);
    target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tvUserCount'", TextView.class);
    target.tvDes4 = Utils.findRequiredViewAsType(source, R.id.tv_des4, "field 'tvDes4'", TextView.class);
    // Same steps as the doctor row, here for the user row, which selects page 1.
    view = Utils.findRequiredView(source, R.id.user_linear, "field 'userLinear' and method 'onViewClicked'");
    target.userLinear = Utils.castView(view, R.id.user_linear, "field 'userLinear'", LinearLayout.class);
    userLinearClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.personQrImg = Utils.findRequiredViewAsType(source, R.id.person_qr_img, "field 'personQrImg'", ImageView.class);
    target.hospitalQrImg = Utils.findRequiredViewAsType(source, R.id.hospital_qr_img, "field 'hospitalQrImg'", ImageView.class);
    target.tvPersonQrCode = Utils.findRequiredViewAsType(source, R.id.tv_person_qr_code, "field 'tvPersonQrCode'", TextView.class);
    target.tvHospitalQrCode = Utils.findRequiredViewAsType(source, R.id.tv_hospital_qr_code, "field 'tvHospitalQrCode'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // A second unbind fails at once instead of clearing an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.doctorImg = null;
    target.userImg = null;
    target.toolbarLayout = null;
    target.tvDes1 = null;
    target.tvDoctorCount = null;
    target.tvDes2 = null;
    target.doctorLinear = null;
    target.tvDes3 = null;
    target.tvUserCount = null;
    target.tvDes4 = null;
    target.userLinear = null;
    target.vp = null;
    target.personQrImg = null;
    target.hospitalQrImg = null;
    target.tvPersonQrCode = null;
    target.tvHospitalQrCode = null;

    // Handlers are detached from the kept row views, so those views no longer reach the activity
    // through target.
    doctorLinearClickListener.setOnClickListener(null);
    doctorLinearClickListener = null;
    userLinearClickListener.setOnClickListener(null);
    userLinearClickListener = null;
  }
}
