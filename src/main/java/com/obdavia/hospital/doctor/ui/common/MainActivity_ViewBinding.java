/*
 * Fills MainActivity's @BindView fields by looking up each id in a given view, or in the window's
 * decor view, and clears them again on unbind.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.BottomNav;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the lookup root, so this constructor works only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the expected type, and the
    // quoted field name appears in that error.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomNav'", BottomNav.class);
    target.navWorkmate = Utils.findRequiredViewAsType(source, R.id.nav_workmate, "field 'navWorkmate'", RadioButton.class);
    target.viewBage = Utils.findRequiredViewAsType(source, R.id.view_bage, "field 'viewBage'", TextView.class);
    target.navIndex = Utils.findRequiredViewAsType(source, R.id.nav_index, "field 'navIndex'", RadioButton.class);
    target.navCircle = Utils.findRequiredViewAsType(source, R.id.nav_circle, "field 'navCircle'", RadioButton.class);
    target.navHospitalInfo = Utils.findRequiredViewAsType(source, R.id.nav_hospital_info, "field 'navHospitalInfo'", RadioButton.class);
    target.navMe = Utils.findRequiredViewAsType(source, R.id.nav_me, "field 'navMe'", RadioButton.class);
    target.viewWorkmate = Utils.findRequiredViewAsType(source, R.id.view_workmate, "field 'viewWorkmate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.bottomNav = null;
    target.navWorkmate = null;
    target.viewBage = null;
    target.navIndex = null;
    target.navCircle = null;
    target.navHospitalInfo = null;
    target.navMe = null;
    target.viewWorkmate = null;
  }
}
