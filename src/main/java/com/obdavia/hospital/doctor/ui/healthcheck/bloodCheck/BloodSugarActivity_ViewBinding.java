/*
 * Fills BloodSugarActivity's six view fields from a view tree, and clears them again on unbind.
 * Each lookup throws with the field's name if the id is missing or its view has another type.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.bloodCheck;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.HealthCheckView;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class BloodSugarActivity_ViewBinding implements Unbinder {
  private BloodSugarActivity target;

  public BloodSugarActivity_ViewBinding(BloodSugarActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    // BloodSugarActivity calls bind after setContentView for this reason.
    this(target, target.getWindow().getDecorView());
  }

  public BloodSugarActivity_ViewBinding(BloodSugarActivity target, View source) {
    this.target = target;

    target.titleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.zrDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.zr_date, "field 'zrDate'", ZebraLayout.class);
    target.rv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.hcv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.hcv, "field 'hcv'", HealthCheckView.class);
    target.tvTotal = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.btSave = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
  }

  @Override
  public void unbind() {
    BloodSugarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which is what lets a repeat call hit the exception
    // above.
    this.target = null;

    // Dropping each reference means the activity must not touch these views after unbinding.
    target.titleBar = null;
    target.zrDate = null;
    target.rv = null;
    target.hcv = null;
    target.tvTotal = null;
    target.btSave = null;
  }
}
