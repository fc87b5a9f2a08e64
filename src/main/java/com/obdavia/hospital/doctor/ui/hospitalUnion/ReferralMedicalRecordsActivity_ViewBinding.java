/*
 * Links the activity's annotated fields to views in its layout and sends clicks on the new-patient
 * button to onViewClicked. The one-argument constructor searches the window's decor view, so it
 * has to run after setContentView. unbind clears the fields and the listener, and it works only
 * once.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.view.View;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReferralMedicalRecordsActivity_ViewBinding implements Unbinder {
  private ReferralMedicalRecordsActivity target;

  /**
   * The button is kept here so unbind can remove its listener.
   */
  private View viewNewPatientBtn;

  public ReferralMedicalRecordsActivity_ViewBinding(ReferralMedicalRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReferralMedicalRecordsActivity_ViewBinding(final ReferralMedicalRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    // findRequiredView fails if the id is missing from the layout, and the description names the
    // field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.new_patient_btn, "field 'newPatientBtn' and method 'onViewClicked'");
    target.newPatientBtn = Utils.castView(view, R.id.new_patient_btn, "field 'newPatientBtn'", StateButton.class);
    viewNewPatientBtn = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start the
    // new-record screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReferralMedicalRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.newPatientBtn = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    viewNewPatientBtn.setOnClickListener(null);
    viewNewPatientBtn = null;
  }
}
