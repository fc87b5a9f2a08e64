/*
 * Binds RehabilitationActivity's title bar, patient row and five text fields from views found by
 * id under a root view. Taps on the patient row go to the activity's no-argument onViewClicked.
 * unbind nulls those fields, detaches that one listener, and throws if called twice.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class RehabilitationActivity_ViewBinding implements Unbinder {
  private RehabilitationActivity target;

  /**
   * Only the patient row has a listener, so it is the only view kept here for unbind to reach.
   */
  private View viewZlPatient;

  public RehabilitationActivity_ViewBinding(RehabilitationActivity target) {
    // The decor view as root lets the lookups search the activity's whole window once its content
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public RehabilitationActivity_ViewBinding(final RehabilitationActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    view = Utils.findRequiredView(source, R.id.zl_patient, "field 'zlPatient' and method 'onViewClicked'");
    target.zlPatient = Utils.castView(view, R.id.zl_patient, "field 'zlPatient'", ZebraLayout.class);
    viewZlPatient = view;
    // Debounced, so a quick double tap on the patient row starts one patient load and one dialog
    // instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, matching the activity's onViewClicked signature.
        target.onViewClicked();
      }
    });
    // The five text fields are bound without listeners; a missing id or wrong view type throws
    // here.
    target.etDiagnosis = Utils.findRequiredViewAsType(source, R.id.et_diagnosis, "field 'etDiagnosis'", EditText.class);
    target.etDigest = Utils.findRequiredViewAsType(source, R.id.et_digest, "field 'etDigest'", EditText.class);
    target.etMainPoint = Utils.findRequiredViewAsType(source, R.id.et_main_point, "field 'etMainPoint'", EditText.class);
    target.etShortGuide = Utils.findRequiredViewAsType(source, R.id.et_short_guide, "field 'etShortGuide'", EditText.class);
    target.etLongGuide = Utils.findRequiredViewAsType(source, R.id.et_long_guide, "field 'etLongGuide'", EditText.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the fields so a repeated unbind fails at the check instead of
    // working on a released activity.
    RehabilitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zlPatient = null;
    target.etDiagnosis = null;
    target.etDigest = null;
    target.etMainPoint = null;
    target.etShortGuide = null;
    target.etLongGuide = null;

    viewZlPatient.setOnClickListener(null);
    viewZlPatient = null;
  }
}
