/*
 * Connects UDTCMorderRecordActivity's title bar, recycler view and refresh layout fields to its
 * layout and clears them on unbind. The one-argument constructor binds against the window's decor
 * view, and each lookup is required, so a missing or wrongly typed view fails at bind time.
 * Calling unbind a second time throws.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class UDTCMorderRecordActivity_ViewBinding implements Unbinder {
  private UDTCMorderRecordActivity target;

  public UDTCMorderRecordActivity_ViewBinding(UDTCMorderRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UDTCMorderRecordActivity_ViewBinding(UDTCMorderRecordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UDTCMorderRecordActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.swipeRefresh = null;
  }
}
