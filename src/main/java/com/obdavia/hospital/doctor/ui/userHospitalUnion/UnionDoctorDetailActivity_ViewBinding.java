/*
 * Connects UnionDoctorDetailActivity to its layout. It finds the title bar, the circular portrait
 * and seven profile TextViews by id and assigns them to the activity's package-visible fields.
 * unbind sets all of them back to null. The one-argument constructor searches from the window
 * decor view, while the two-argument form searches any root given to it.
 */
package com.obdavia.hospital.doctor.ui.userHospitalUnion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

import de.hdodenhof.circleimageview.CircleImageView;

public class UnionDoctorDetailActivity_ViewBinding implements Unbinder {
  private UnionDoctorDetailActivity target;

  public UnionDoctorDetailActivity_ViewBinding(UnionDoctorDetailActivity target) {
    // Must run after setContentView, since the decor view holds the content only from then on.
    this(target, target.getWindow().getDecorView());
  }

  public UnionDoctorDetailActivity_ViewBinding(UnionDoctorDetailActivity target, View source) {
    this.target = target;

    // The quoted field names are used only in the exception message when a view is absent or of
    // another class. The order of the lookups does not matter.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPositionaltitle = Utils.findRequiredViewAsType(source, R.id.tv_positionaltitle, "field 'tvPositionaltitle'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tvHospitalName'", TextView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_departmentName, "field 'tvDepartmentName'", TextView.class);
    target.tvSkilled = Utils.findRequiredViewAsType(source, R.id.tv_skilled, "field 'tvSkilled'", TextView.class);
    target.tvDoctorIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_doctor_introduction, "field 'tvDoctorIntroduction'", TextView.class);
    target.tvDoctorAchievement = Utils.findRequiredViewAsType(source, R.id.tv_doctor_achievement, "field 'tvDoctorAchievement'", TextView.class);
  }

  @Override
  public void unbind() {
    UnionDoctorDetailActivity target = this.target;
    // Guards against a repeated unbind: target is null after the first call, so a second call
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first drops the binding's hold on the activity even though the fields
    // are nulled afterwards.
    this.target = null;

    target.titleBar = null;
    target.iv = null;
    target.tvName = null;
    target.tvPositionaltitle = null;
    target.tvHospitalName = null;
    target.tvDepartmentName = null;
    target.tvSkilled = null;
    target.tvDoctorIntroduction = null;
    target.tvDoctorAchievement = null;
  }
}
