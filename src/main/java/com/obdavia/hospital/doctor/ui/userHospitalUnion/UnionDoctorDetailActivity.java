/*
 * Shows one allied doctor's profile, taken entirely from the Serializable stored under "bean" in
 * the launching intent. onCreate sets the layout, binds the views and attaches the title bar
 * listener. It then copies each text field of the doctor into its TextView and loads the thumbnail
 * into the circular image. No request is made here, so what is shown is exactly what the caller
 * passed in.
 */
package com.obdavia.hospital.doctor.ui.userHospitalUnion;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.UnionDoctor;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.melvarex.base.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class UnionDoctorDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Titlebar titleBar;

    @BindView(R.id.iv)
    CircleImageView iv;

  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_positionaltitle)
  TextView tvPositionaltitle;
  @BindView(R.id.tv_hospitalName)
  TextView tvHospitalName;
  @BindView(R.id.tv_departmentName)
  TextView tvDepartmentName;
  @BindView(R.id.tv_skilled)
  TextView tvSkilled;
  @BindView(R.id.tv_doctor_introduction)
  TextView tvDoctorIntroduction;
  @BindView(R.id.tv_doctor_achievement)
  TextView tvDoctorAchievement;

  private UnionDoctor doctor;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_union_doctor_detail);
      // Binding must follow setContentView, or the view lookups find nothing and throw.
      ButterKnife.bind(this);
      titleBar.setOnTitleBarListener(this);

    // Callers must put a UnionDoctor under "bean". Without extras getExtras() is null, and without
    // the entry doctor is null, so the reads below would fail.
    doctor = (UnionDoctor) getIntent().getExtras().getSerializable("bean");

    // TextUtils.isEmpty treats both null and "" as empty, so either case leaves the view with an
    // empty string.
    tvName.setText(TextUtils.isEmpty(doctor.trueName) ? "" : doctor.trueName);
    tvPositionaltitle.setText(TextUtils.isEmpty(doctor.positionaltitle) ? "" : doctor.positionaltitle);
    tvHospitalName.setText(TextUtils.isEmpty(doctor.hospitalName) ? "" : doctor.hospitalName);
    tvDepartmentName.setText(TextUtils.isEmpty(doctor.departmentName) ? "" : doctor.departmentName);
    tvSkilled.setText(TextUtils.isEmpty(doctor.skilled) ? "" : doctor.skilled);
    tvDoctorIntroduction.setText(TextUtils.isEmpty(doctor.doctor_introduction) ? "" : doctor.doctor_introduction);
    tvDoctorAchievement.setText(TextUtils.isEmpty(doctor.doctor_achievement) ? "" : doctor.doctor_achievement);

    ImageLoader.load2(mContext, doctor.thumbnailIcon, R.drawable.head_portrait02, R.drawable.head_portrait02, iv);
  }
}
