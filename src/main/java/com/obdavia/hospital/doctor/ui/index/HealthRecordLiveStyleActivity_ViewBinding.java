/*
 * ButterKnife view binding for HealthRecordLiveStyleActivity. The two-argument constructor looks
 * up twelve required views by id inside source and assigns them to the activity's fields, and
 * unbind clears those same fields. The one-argument constructor uses the window's decor view as
 * source, which makes the whole activity layout searchable.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.DropChooseLayout;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class HealthRecordLiveStyleActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private HealthRecordLiveStyleActivity target;

  public HealthRecordLiveStyleActivity_ViewBinding(HealthRecordLiveStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthRecordLiveStyleActivity_ViewBinding(HealthRecordLiveStyleActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted description names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.dcTydl = Utils.findRequiredViewAsType(source, R.id.dc_tydl, "field 'dcTydl'", DropChooseLayout.class);
    target.dcSmoke = Utils.findRequiredViewAsType(source, R.id.dc_smoke, "field 'dcSmoke'", DropChooseLayout.class);
    target.dcDrink = Utils.findRequiredViewAsType(source, R.id.dc_drink, "field 'dcDrink'", DropChooseLayout.class);
    target.dcZyb = Utils.findRequiredViewAsType(source, R.id.dc_zyb, "field 'dcZyb'", DropChooseLayout.class);
    target.dcCfpf = Utils.findRequiredViewAsType(source, R.id.dc_cfpf, "field 'dcCfpf'", DropChooseLayout.class);
    target.dcRllx = Utils.findRequiredViewAsType(source, R.id.dc_rllx, "field 'dcRllx'", DropChooseLayout.class);
    target.dcWater = Utils.findRequiredViewAsType(source, R.id.dc_water, "field 'dcWater'", DropChooseLayout.class);
    target.dcToilet = Utils.findRequiredViewAsType(source, R.id.dc_toilet, "field 'dcToilet'", DropChooseLayout.class);
    target.dcQcl = Utils.findRequiredViewAsType(source, R.id.dc_qcl, "field 'dcQcl'", DropChooseLayout.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HealthRecordLiveStyleActivity target = this.target;
    // Bindings can be cleared only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.dcTydl = null;
    target.dcSmoke = null;
    target.dcDrink = null;
    target.dcZyb = null;
    target.dcCfpf = null;
    target.dcRllx = null;
    target.dcWater = null;
    target.dcToilet = null;
    target.dcQcl = null;
    target.btSave = null;
    target.rlSave = null;
  }
}
