/*
 * Fills HealthCheckActivity's twelve view fields from a view tree, and clears them on unbind. Each
 * lookup throws with the field's name if the id is missing from the layout or its view has another
 * type. This surfaces layout mismatches when the activity binds, not later when a view is first
 * used. unbind works only once; a second call throws IllegalStateException because the target
 * reference is already gone.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.bloodCheck;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class HealthCheckActivity_ViewBinding implements Unbinder {
  private HealthCheckActivity target;

  public HealthCheckActivity_ViewBinding(HealthCheckActivity target) {
    // Uses the window's decor view as the lookup root, so the content view has to be set first.
    // HealthCheckActivity calls bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HealthCheckActivity_ViewBinding(HealthCheckActivity target, View source) {
    this.target = target;

    target.titleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.ivBooldSugar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_boold_sugar, "field 'ivBooldSugar'", ImageView.class);
    target.tvBloodSugar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_blood_sugar, "field 'tvBloodSugar'", TextView.class);
    target.tvSugarTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_sugar_time, "field 'tvSugarTime'", TextView.class);
    // This card and llBooldPressure below are the views HealthCheckActivity registers as click
    // targets. Their ids must match the cases in its onClick switch.
    target.llBooldSugar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_boold_sugar, "field 'llBooldSugar'", LinearLayout.class);
    target.ivBooldPressure = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_boold_pressure, "field 'ivBooldPressure'", ImageView.class);
    target.tvSz = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_sz, "field 'tvSz'", TextView.class);
    target.tvSs = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_ss, "field 'tvSs'", TextView.class);
    target.tvPressTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_press_time, "field 'tvPressTime'", TextView.class);
    target.llBooldPressure = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_boold_pressure, "field 'llBooldPressure'", LinearLayout.class);
    target.tvStateSugar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_state_sugar, "field 'tvStateSugar'", TextView.class);
    target.tvStatePress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_state_press, "field 'tvStatePress'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind is detected by the null check.
    this.target = null;

    // Dropping every view reference lets the view tree be released. The activity must not use
    // these fields after unbinding.
    target.titleBar = null;
    target.ivBooldSugar = null;
    target.tvBloodSugar = null;
    target.tvSugarTime = null;
    target.llBooldSugar = null;
    target.ivBooldPressure = null;
    target.tvSz = null;
    target.tvSs = null;
    target.tvPressTime = null;
    target.llBooldPressure = null;
    target.tvStateSugar = null;
    target.tvStatePress = null;
  }
}
