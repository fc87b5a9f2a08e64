/*
 * Looks up seventeen required views by id in the window's decor view and assigns them to
 * FlupRecordActivity's fields, then gives the save button a debounced listener that calls the
 * activity's onViewClicked. The button has no activity field; this binder keeps the only handle to
 * it so unbind can detach the listener after nulling all seventeen fields. A missing id or a
 * widget of another type throws during construction, and a second unbind throws because target is
 * already null.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class FlupRecordActivity_ViewBinding implements Unbinder {
  private FlupRecordActivity target;

  /**
   * The only reference to the save button, kept so unbind can remove its listener.
   */
  private View viewBtnSave;

  /**
   * Searches the whole window, so setContentView must have run first.
   */
  public FlupRecordActivity_ViewBinding(FlupRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlupRecordActivity_ViewBinding(final FlupRecordActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.zlObject = Utils.findRequiredViewAsType(source, R.id.zl_object, "field 'zlObject'", ZebraLayout.class);
    target.zlSex = Utils.findRequiredViewAsType(source, R.id.zl_sex, "field 'zlSex'", ZebraLayout.class);
    target.zlAge = Utils.findRequiredViewAsType(source, R.id.zl_age, "field 'zlAge'", ZebraLayout.class);
    target.zlPhone = Utils.findRequiredViewAsType(source, R.id.zl_phone, "field 'zlPhone'", ZebraLayout.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.zlTime = Utils.findRequiredViewAsType(source, R.id.zl_time, "field 'zlTime'", ZebraLayout.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etBloodPressure = Utils.findRequiredViewAsType(source, R.id.et_blood_pressure, "field 'etBloodPressure'", EditText.class);
    target.etBloodSugar = Utils.findRequiredViewAsType(source, R.id.et_blood_sugar, "field 'etBloodSugar'", EditText.class);
    target.etHeartRate = Utils.findRequiredViewAsType(source, R.id.et_heart_rate, "field 'etHeartRate'", EditText.class);
    target.etTemperature = Utils.findRequiredViewAsType(source, R.id.et_temperature, "field 'etTemperature'", EditText.class);
    // The id is et_Symptom with a capital S, so the layout must use exactly that spelling.
    target.etSymptom = Utils.findRequiredViewAsType(source, R.id.et_Symptom, "field 'etSymptom'", EditText.class);
    target.etDrugGuide = Utils.findRequiredViewAsType(source, R.id.et_drug_guide, "field 'etDrugGuide'", EditText.class);
    target.etHealthGuide = Utils.findRequiredViewAsType(source, R.id.et_health_guide, "field 'etHealthGuide'", EditText.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    // Only the method appears in the description because the button is looked up solely for its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
    // Debounced, so a second tap in the same frame is dropped and a double tap does not request
    // two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FlupRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zlObject = null;
    target.zlSex = null;
    target.zlAge = null;
    target.zlPhone = null;
    target.tvServiceTime = null;
    target.zlTime = null;
    target.etHeight = null;
    target.etWeight = null;
    target.etBloodPressure = null;
    target.etBloodSugar = null;
    target.etHeartRate = null;
    target.etTemperature = null;
    target.etSymptom = null;
    target.etDrugGuide = null;
    target.etHealthGuide = null;
    target.etOther = null;

    // Detached before the handle is dropped so the button no longer calls into the unbound
    // activity.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
