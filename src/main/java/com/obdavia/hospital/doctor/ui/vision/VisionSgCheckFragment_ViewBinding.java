/*
 * Finds rb1, rb2, rg and bt by id in the fragment's root view with type checks, and nulls them on
 * unbind. A missing id throws at construction, and a second unbind throws IllegalStateException.
 */
package com.obdavia.hospital.doctor.ui.vision;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;

public class VisionSgCheckFragment_ViewBinding implements Unbinder {
  private VisionSgCheckFragment target;

  public VisionSgCheckFragment_ViewBinding(VisionSgCheckFragment target, View source) {
    this.target = target;

    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
  }

  @Override
  public void unbind() {
    VisionSgCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb1 = null;
    target.rb2 = null;
    target.rg = null;
    target.bt = null;
  }
}
