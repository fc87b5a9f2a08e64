/*
 * Finds TeamMemberActivity's title bar, list and swipe layout in a root view and assigns them to
 * its @BindView fields; unbind sets them back to null.
 */
package com.obdavia.hospital.doctor.ui.fr_familydoctor;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class TeamMemberActivity_ViewBinding implements Unbinder {
  private TeamMemberActivity target;
  
  public TeamMemberActivity_ViewBinding(TeamMemberActivity target) {
    // Uses the decor view as the root, so it only works after the content view is set.
    this(target, target.getWindow().getDecorView());
  }
  
  public TeamMemberActivity_ViewBinding(TeamMemberActivity target, View source) {
    this.target = target;

    // Throws if a view is absent or of another type, naming the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }
  
  @Override
  public void unbind() {
    TeamMemberActivity target = this.target;
    // Bindings can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.titleBar = null;
    target.rv = null;
    target.swipeRefresh = null;
  }
}
