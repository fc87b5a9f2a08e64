/*
 * Looks up FlupHistoryActivity's title bar and list by id in the window's decor view and assigns
 * them to its fields. No listeners are attached, so unbind only nulls those two fields.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class FlupHistoryActivity_ViewBinding implements Unbinder {
  private FlupHistoryActivity target;

  public FlupHistoryActivity_ViewBinding(FlupHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlupHistoryActivity_ViewBinding(FlupHistoryActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    FlupHistoryActivity target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
  }
}
