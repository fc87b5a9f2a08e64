/*
 * Binds DoctorHomePageActivity's header, tab and pager fields to views in the activity's window,
 * and routes clicks on the settings icon to onViewClicked. unbind nulls every field and detaches
 * that click listener, and it may run only once.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorHomePageActivity_ViewBinding implements Unbinder {
  private DoctorHomePageActivity target;

  private View ivSetView;

  public DoctorHomePageActivity_ViewBinding(DoctorHomePageActivity target) {
    // Searches from the decor view, so setContentView must come before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorHomePageActivity_ViewBinding(final DoctorHomePageActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.headLinear = Utils.findRequiredViewAsType(source, R.id.head_linear, "field 'headLinear'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The settings icon is looked up once for both the field and the click binding, and is kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    // Debouncing ignores further clicks until its reset has been posted back to the main thread,
    // so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorHomePageActivity target = this.target;
    // target is cleared before any field, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvHospital = null;
    target.headLinear = null;
    target.tablayout = null;
    target.vp = null;
    target.ivSet = null;

    // Clearing the listener releases its captured reference to the activity.
    ivSetView.setOnClickListener(null);
    ivSetView = null;
  }
}
