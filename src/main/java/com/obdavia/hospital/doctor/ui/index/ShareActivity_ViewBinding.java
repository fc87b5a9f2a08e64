/*
 * Binds ShareActivity's title bar, two hospital name labels and two share entries by id. Clicks on
 * both entries are routed to onViewClicked through debouncing listeners. The entry views are also
 * kept in fields of their own, so unbind can remove their click listeners as well as clearing the
 * activity's fields.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Kept only so unbind can reach these views after the activity's fields are nulled.
   */
  private View msgShareLinear1View;
  private View msgShareLinear2View;

  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous click listeners can capture it.
   */
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.tvHospitalName1 = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name1, "field 'tvHospitalName1'", TextView.class);
    // findRequiredView is used instead of findRequiredViewAsType because the plain View is needed
    // for the listener; castView then checks that it is a LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.msg_share_linear1, "field 'msgShareLinear1' and method 'onViewClicked'");
    target.msgShareLinear1 = Utils.castView(view, R.id.msg_share_linear1, "field 'msgShareLinear1'", LinearLayout.class);
    msgShareLinear1View = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so one tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHospitalName2 = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name2, "field 'tvHospitalName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg_share_linear2, "field 'msgShareLinear2' and method 'onViewClicked'");
    target.msgShareLinear2 = Utils.castView(view, R.id.msg_share_linear2, "field 'msgShareLinear2'", LinearLayout.class);
    msgShareLinear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvHospitalName1 = null;
    target.msgShareLinear1 = null;
    target.tvHospitalName2 = null;
    target.msgShareLinear2 = null;

    // Clearing the listeners stops later clicks from calling into the activity after unbind.
    msgShareLinear1View.setOnClickListener(null);
    msgShareLinear1View = null;
    msgShareLinear2View.setOnClickListener(null);
    msgShareLinear2View = null;
  }
}
