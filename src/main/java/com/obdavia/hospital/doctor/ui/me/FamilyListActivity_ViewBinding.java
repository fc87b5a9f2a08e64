/*
 * Binds FamilyListActivity's title bar, list, refresh layout and group-check button from a root
 * view into the activity's fields. Debounced clicks on the button go to onViewClicked(). unbind()
 * clears those fields and the button's listener, and it may be called only once.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class FamilyListActivity_ViewBinding implements Unbinder {
  private FamilyListActivity target;

  private View sbGroupCheckView;

  public FamilyListActivity_ViewBinding(FamilyListActivity activity) {
    // Searches from the window's decor view, so setContentView must run first, as it does in
    // FamilyListActivity.onCreate.
    this(activity, activity.getWindow().getDecorView());
  }

  public FamilyListActivity_ViewBinding(final FamilyListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The button is required, so a missing or wrongly typed view throws with the field name in the
    // message.
    view = Utils.findRequiredView(source, R.id.sb_group_check, "field 'sbGroupCheck' and method 'onViewClicked'");
    target.sbGroupCheck = Utils.castView(view, R.id.sb_group_check, "field 'sbGroupCheck'", StateButton.class);
    sbGroupCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FamilyListActivity target = this.target;
    // A null target means the bindings are already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.swipeRefresh = null;
    target.sbGroupCheck = null;

    sbGroupCheckView.setOnClickListener(null);
    sbGroupCheckView = null;
  }
}
