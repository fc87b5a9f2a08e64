/*
 * Ties DoctorOnlineActivity's five annotated fields to views found by id, casting each to its
 * field type. It attaches no listeners; initViews sets those itself. unbind clears the fields and
 * may run only once.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.DropDownMenu;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class DoctorOnlineActivity_ViewBinding implements Unbinder {
  private DoctorOnlineActivity target;

  public DoctorOnlineActivity_ViewBinding(DoctorOnlineActivity target) {
    // The window's decor view is the search root, so this must run after setContentView, as
    // onCreate does; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorOnlineActivity_ViewBinding(DoctorOnlineActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llWrapper = Utils.findRequiredViewAsType(source, R.id.ll_wrapper, "field 'llWrapper'", LinearLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    DoctorOnlineActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etSearch = null;
    target.llWrapper = null;
    target.dropDownMenu = null;
    target.ivSearch = null;
  }
}
