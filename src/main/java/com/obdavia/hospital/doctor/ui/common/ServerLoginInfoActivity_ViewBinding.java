/*
 * Binds the title bar, address text and account list into a ServerLoginInfoActivity by id and
 * type, and unbind nulls them again, throwing if called twice.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class ServerLoginInfoActivity_ViewBinding implements Unbinder {
  private ServerLoginInfoActivity target;

  /**
   * Uses the window's decor view, so the layout must be set before binding.
   */
  public ServerLoginInfoActivity_ViewBinding(ServerLoginInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServerLoginInfoActivity_ViewBinding(ServerLoginInfoActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws an exception naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    ServerLoginInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails at the check above.
    this.target = null;

    target.titleBar = null;
    target.tvAddress = null;
    target.rv = null;
  }
}
