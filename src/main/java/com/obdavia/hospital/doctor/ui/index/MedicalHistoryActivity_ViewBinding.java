/*
 * Assigns the six annotated view fields of MedicalHistoryActivity from a root view and clears them
 * on unbind. It attaches no click listeners; the activity sets the save button's listener itself.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class MedicalHistoryActivity_ViewBinding implements Unbinder {
  private MedicalHistoryActivity target;

  public MedicalHistoryActivity_ViewBinding(MedicalHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from the layout or the view has the wrong type.
   */
  public MedicalHistoryActivity_ViewBinding(MedicalHistoryActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.etYy = Utils.findRequiredViewAsType(source, R.id.et_yy, "field 'etYy'", EditText.class);
    target.etZy = Utils.findRequiredViewAsType(source, R.id.et_zy, "field 'etZy'", EditText.class);
    target.etYf = Utils.findRequiredViewAsType(source, R.id.et_yf, "field 'etYf'", EditText.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MedicalHistoryActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etYy = null;
    target.etZy = null;
    target.etYf = null;
    target.btSave = null;
    target.rlSave = null;
  }
}
