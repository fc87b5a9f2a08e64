/*
 * Fills the color-blind fragment's six view fields by finding each id in the given root view, with
 * a type check, and nulls them again on unbind. Utils.findRequiredViewAsType throws when an id is
 * absent or has another view type, so the layout must contain all six.
 */
package com.obdavia.hospital.doctor.ui.vision;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.obdavia.hospital.doctor.R;

public class VisionColorBlindCheckFragment_ViewBinding implements Unbinder {
  private VisionColorBlindCheckFragment target;

  public VisionColorBlindCheckFragment_ViewBinding(VisionColorBlindCheckFragment target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.wp1 = Utils.findRequiredViewAsType(source, R.id.wp1, "field 'wp1'", WheelPicker.class);
    target.wp2 = Utils.findRequiredViewAsType(source, R.id.wp2, "field 'wp2'", WheelPicker.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    VisionColorBlindCheckFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the fragment.
    this.target = null;

    target.rv = null;
    target.iv = null;
    target.wp1 = null;
    target.wp2 = null;
    target.tvNo = null;
    target.tvSure = null;
  }
}
