/*
 * Binds iv to the view with id iv, with a type check, and clears it on unbind. Calling unbind
 * twice throws IllegalStateException.
 */
package com.obdavia.hospital.doctor.ui.vision;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obdavia.hospital.doctor.R;

public class VisionTableFragment_ViewBinding implements Unbinder {
  private VisionTableFragment target;

  public VisionTableFragment_ViewBinding(VisionTableFragment target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    VisionTableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
