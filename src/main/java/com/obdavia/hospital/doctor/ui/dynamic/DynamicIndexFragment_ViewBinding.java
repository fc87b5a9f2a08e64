/*
 * Looks up the thirteen view fields of DynamicIndexFragment under the given root view by resource
 * id and sends clicks on drop_iv to onViewClicked. A missing id or a view of the wrong type
 * throws, and the message names the field. unbind nulls every field and removes the click
 * listener.
 */
package com.obdavia.hospital.doctor.ui.dynamic;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicIndexFragment_ViewBinding implements Unbinder {
  private DynamicIndexFragment target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View dropView;

  @UiThread
  public DynamicIndexFragment_ViewBinding(final DynamicIndexFragment target, View source) {
    this.target = target;

    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rvIcon'", ZRecyclerView.class);
    target.indexToolbarContent = Utils.findRequiredViewAsType(source, R.id.index_toolbar_content, "field 'indexToolbarContent'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // titleMask and collapseMask are plain View fields, so they are taken without a type cast.
    target.titleMask = Utils.findRequiredView(source, R.id.title_mask, "field 'titleMask'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvSmallIcon = Utils.findRequiredViewAsType(source, R.id.rv_small_icon, "field 'rvSmallIcon'", ZRecyclerView.class);
    target.collapseMask = Utils.findRequiredView(source, R.id.collapse_mask, "field 'collapseMask'");
    target.rlCollapse = Utils.findRequiredViewAsType(source, R.id.rl_collapse, "field 'rlCollapse'", RelativeLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // drop_iv is looked up once and used both for the dropIv field and for the click handler, so
    // the error message names both.
    View view = Utils.findRequiredView(source, R.id.drop_iv, "field 'dropIv' and method 'onViewClicked'");
    target.dropIv = Utils.castView(view, R.id.drop_iv, "field 'dropIv'", ImageView.class);
    dropView = view;
    // The debouncing listener treats quick repeated taps as one, so a double tap does not open two
    // popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicIndexFragment target = this.target;
    // target is nulled first, so only the first unbind succeeds and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIcon = null;
    target.indexToolbarContent = null;
    target.tvTitle = null;
    target.titleMask = null;
    target.rlTitle = null;
    target.rvSmallIcon = null;
    target.collapseMask = null;
    target.rlCollapse = null;
    target.appbar = null;
    target.frame = null;
    target.srl = null;
    target.toolbar = null;
    target.dropIv = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    dropView.setOnClickListener(null);
    dropView = null;
  }
}
