/*
 * Holds ButterKnife's view lookups for ModuleWrapperFragment. The constructor finds both required
 * views in the inflated layout and stores them in the fragment. unbind clears both fields so the
 * fragment stops holding the views.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;

public class ModuleWrapperFragment_ViewBinding implements Unbinder {
  private ModuleWrapperFragment target;

  public ModuleWrapperFragment_ViewBinding(ModuleWrapperFragment target, View source) {
    this.target = target;

    target.mWrapperLayout = Utils.findRequiredViewAsType(source, R.id.ll_wrapper, "field 'mWrapperLayout'", LinearLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ModuleWrapperFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding holds no reference to the fragment
    // afterwards.
    this.target = null;

    target.mWrapperLayout = null;
    target.rlSearch = null;
  }
}
