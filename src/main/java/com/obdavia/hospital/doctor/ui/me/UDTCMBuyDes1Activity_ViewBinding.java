/*
 * Assigns the one titleBar field of UDTCMBuyDes1Activity from a view tree and nulls it again in
 * unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class UDTCMBuyDes1Activity_ViewBinding implements Unbinder {
  private UDTCMBuyDes1Activity target;

  public UDTCMBuyDes1Activity_ViewBinding(UDTCMBuyDes1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UDTCMBuyDes1Activity_ViewBinding(UDTCMBuyDes1Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at construction if title_bar is absent or is not a Titlebar,
    // and the quoted field name goes into the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
  }

  @Override
  public void unbind() {
    UDTCMBuyDes1Activity target = this.target;
    // Because the first unbind nulls target, a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
