/*
 * Connects BloodPressActivity's six annotated view fields to the views in a layout. Each field is
 * looked up by id, cast to its declared type, and a missing view or a wrong type fails at bind
 * time. unbind nulls the fields and the stored target, so a second unbind throws.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.bloodCheck;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraInputLayout;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class BloodPressActivity_ViewBinding implements Unbinder {
  private BloodPressActivity target;

  public BloodPressActivity_ViewBinding(BloodPressActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BloodPressActivity_ViewBinding(BloodPressActivity target, View source) {
    this.target = target;

    target.titleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.zrDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.zr_date, "field 'zrDate'", ZebraLayout.class);
    target.zrTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.zr_time, "field 'zrTime'", ZebraLayout.class);
    target.ziSs = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.zi_ss, "field 'ziSs'", ZebraInputLayout.class);
    target.ziSz = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.zi_sz, "field 'ziSz'", ZebraInputLayout.class);
    target.btSave = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
  }

  @Override
  public void unbind() {
    BloodPressActivity target = this.target;
    // The target is cleared before the fields, so any later call on this binder hits this
    // exception instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zrDate = null;
    target.zrTime = null;
    target.ziSs = null;
    target.ziSz = null;
    target.btSave = null;
  }
}
