/*
 * Attaches DocAdviceListActivity's annotated view fields to the views found under a source view
 * and routes add-button clicks to onViewClicked. The constructor looks up each view by id and
 * fails if a required view is absent or has the wrong type. unbind reverses every assignment and
 * detaches the click listener, after which the binding cannot be used again.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class DocAdviceListActivity_ViewBinding implements Unbinder {
  private DocAdviceListActivity target;

  /**
   * Kept so unbind can remove the click listener it installs on this view.
   */
  private View addBtnView;

  public DocAdviceListActivity_ViewBinding(DocAdviceListActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DocAdviceListActivity_ViewBinding(final DocAdviceListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", StateButton.class);
    addBtnView = view;
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so one tap opens only one add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottomLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DocAdviceListActivity target = this.target;
    // A second call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.swipeRefresh = null;
    target.addBtn = null;
    target.line = null;
    target.bottomLinear = null;

    // Clearing the listener releases the anonymous class that still holds the activity.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
