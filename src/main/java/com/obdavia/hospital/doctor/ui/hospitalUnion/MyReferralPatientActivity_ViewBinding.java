/*
 * Connects MyReferralPatientActivity to its layout. The constructor finds the title bar, the
 * EmptyRecyclerView, the SideBar and the letter TextView by id under the given root view, which is
 * the window's decor view by default, and stores each in the matching activity field. unbind nulls
 * all four fields and drops its own reference to the activity.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.EmptyRecyclerView;
import com.obdavia.hospital.uicore.widget.Titlebar;

import butterknife.internal.Utils;

public class MyReferralPatientActivity_ViewBinding implements Unbinder {
  private MyReferralPatientActivity target;

  public MyReferralPatientActivity_ViewBinding(MyReferralPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyReferralPatientActivity_ViewBinding(MyReferralPatientActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", EmptyRecyclerView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SideBar.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
  }

  @Override
  public void unbind() {
    MyReferralPatientActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.sb = null;
    target.tvShow = null;
  }
}
