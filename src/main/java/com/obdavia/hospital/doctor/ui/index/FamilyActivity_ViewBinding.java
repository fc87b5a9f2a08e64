/*
 * Looks up FamilyActivity's title bar and list by id and assigns them to its fields, then nulls
 * those fields again on unbind.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class FamilyActivity_ViewBinding implements Unbinder {
  private FamilyActivity target;

  public FamilyActivity_ViewBinding(FamilyActivity target) {
    // Uses the activity window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyActivity_ViewBinding(FamilyActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    FamilyActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
  }
}
