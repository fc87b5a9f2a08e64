/*
 * Fills the six view fields of SearchDocActivity from a root view; each lookup is required and
 * checked by type. unbind nulls the fields once and throws if it is called again.
 */
package com.obdavia.hospital.doctor.ui.find;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class SearchDocActivity_ViewBinding implements Unbinder {
  private SearchDocActivity target;

  public SearchDocActivity_ViewBinding(SearchDocActivity target) {
    // The window's decor view is used as the root, so this must run after setContentView or the
    // lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public SearchDocActivity_ViewBinding(SearchDocActivity target, View source) {
    this.target = target;

    // A missing id or wrong type throws, and the error message names the field given in the
    // string.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchDocActivity target = this.target;
    // target is cleared before the fields, so a repeated call sees null here and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivSearch = null;
    target.etInfo = null;
    target.rlSearch = null;
    target.rv = null;
    target.swipeRefresh = null;
  }
}
