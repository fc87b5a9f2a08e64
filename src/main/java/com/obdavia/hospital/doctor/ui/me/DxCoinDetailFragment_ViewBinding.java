/*
 * Finds the fragment's recycler view and swipe-refresh layout by id inside the inflated view
 * passed in, and stores them in the fragment's fields; unbind sets both fields back to null. Each
 * lookup throws if the view is absent or of another type, and a second unbind throws because
 * target is already null.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import butterknife.internal.Utils;

public class DxCoinDetailFragment_ViewBinding implements Unbinder {
  private DxCoinDetailFragment target;

  public DxCoinDetailFragment_ViewBinding(DxCoinDetailFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DxCoinDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeRefresh = null;
  }
}
