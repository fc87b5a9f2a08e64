/*
 * Binds the three views that SelectNeighborConcatsActivity declares with @BindView, looked up by
 * id, and nulls them again in unbind.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class SelectNeighborConcatsActivity_ViewBinding implements Unbinder {
  private SelectNeighborConcatsActivity target;

  public SelectNeighborConcatsActivity_ViewBinding(SelectNeighborConcatsActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectNeighborConcatsActivity_ViewBinding(SelectNeighborConcatsActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rvDoc = Utils.findRequiredViewAsType(source, R.id.rv_doc, "field 'rvDoc'", ZRecyclerView.class);
    target.rvPat = Utils.findRequiredViewAsType(source, R.id.rv_pat, "field 'rvPat'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectNeighborConcatsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvDoc = null;
    target.rvPat = null;
  }
}
