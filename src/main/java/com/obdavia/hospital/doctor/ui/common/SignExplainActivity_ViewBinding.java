/*
 * Binds the explain screen's title bar to SignExplainActivity.titleBar and clears it again on
 * unbind.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class SignExplainActivity_ViewBinding implements Unbinder {
  private SignExplainActivity target;

  public SignExplainActivity_ViewBinding(SignExplainActivity target) {
    // Searches the activity window's decor view, so the title bar must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SignExplainActivity_ViewBinding(SignExplainActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
  }

  @Override
  public void unbind() {
    SignExplainActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
