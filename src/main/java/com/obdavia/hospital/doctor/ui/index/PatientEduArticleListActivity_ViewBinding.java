/*
 * Connects the list activity's title bar, RecyclerView and SwipeRefreshLayout fields to their
 * views by id, and sets them back to null when unbound. Only fields are bound here, with no
 * listeners.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class PatientEduArticleListActivity_ViewBinding implements Unbinder {
  private PatientEduArticleListActivity target;

  public PatientEduArticleListActivity_ViewBinding(PatientEduArticleListActivity target) {
    // Takes the window's decor view as the root, so it has to run after setContentView, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public PatientEduArticleListActivity_ViewBinding(PatientEduArticleListActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PatientEduArticleListActivity target = this.target;
    // Bindings can be cleared only once; a second call throws because target has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.swipeRefresh = null;
  }
}
