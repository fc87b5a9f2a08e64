/*
 * Finds the title bar and the EmptyRecyclerView of SelectPatientActivity by id under a root view
 * and assigns them to its fields; unbind nulls them again.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.EmptyRecyclerView;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class SelectPatientActivity_ViewBinding implements Unbinder {
  private SelectPatientActivity target;

  public SelectPatientActivity_ViewBinding(SelectPatientActivity target) {
    // The default root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPatientActivity_ViewBinding(SelectPatientActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectPatientActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
  }
}
