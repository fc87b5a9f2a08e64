/*
 * Looks up the three views that MyTeamActivity declares with @BindView in a root view, writes them
 * into its fields, and clears them again on unbind.
 */
package com.obdavia.hospital.doctor.ui.fr_familydoctor;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;
  
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }
  
  public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the quoted field name
    // appears in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }
  
  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.titleBar = null;
    target.rv = null;
    target.swipeRefresh = null;
  }
}
