/*
 * Looks up the title bar, list and swipe-refresh layout of NeighborhoodTribeActivity by id and
 * stores them in its fields, throwing if any is missing or has the wrong type. unbind nulls those
 * fields and may run only once. No listeners are attached here because the activity wires its own
 * in onCreate.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class NeighborhoodTribeActivity_ViewBinding implements Unbinder {
  private NeighborhoodTribeActivity target;

  /**
   * Uses the decor view as the root, so it is valid only after setContentView.
   */
  public NeighborhoodTribeActivity_ViewBinding(NeighborhoodTribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NeighborhoodTribeActivity_ViewBinding(NeighborhoodTribeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NeighborhoodTribeActivity target = this.target;
    // A second unbind on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.swipeRefresh = null;
  }
}
