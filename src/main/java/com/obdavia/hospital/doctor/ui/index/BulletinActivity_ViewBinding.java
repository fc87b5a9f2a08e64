/*
 * Looks up the title bar and recycler view for BulletinActivity, assigns them to its fields, and
 * nulls them again in unbind. Either lookup throws if the view is missing or of another type.
 * Calling unbind twice throws because target is cleared first.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class BulletinActivity_ViewBinding implements Unbinder {
  private BulletinActivity target;

  public BulletinActivity_ViewBinding(BulletinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BulletinActivity_ViewBinding(BulletinActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    BulletinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
  }
}
