/*
 * Binds VaccineDetailActivity's views into its fields, routes clicks on four of them to
 * target.onViewClicked, and undoes both in unbind. The constructor looks up each required view by
 * id, and Utils fails when one is missing or of the wrong type. It keeps the four clickable views
 * in its own fields so unbind can still detach their listeners after the target's fields are
 * cleared. unbind may run once; a second call throws because target is already null.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class VaccineDetailActivity_ViewBinding implements Unbinder {
  private VaccineDetailActivity target;

  private View timeView;

  private View phoneView;

  private View inoculatedView;

  private View notInoculatedView;

  public VaccineDetailActivity_ViewBinding(VaccineDetailActivity target) {
    // The single-argument form uses the window's decor view as the root, so it has to run after
    // the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public VaccineDetailActivity_ViewBinding(final VaccineDetailActivity target, View source) {
    this.target = target;

    View view;
    // zlHoapital is bound under that exact spelling, so the target's field name has to match it.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.zlVaccineName = Utils.findRequiredViewAsType(source, R.id.zl_vaccine_name, "field 'zlVaccineName'", ZebraLayout.class);
    target.zlBabyName = Utils.findRequiredViewAsType(source, R.id.zl_baby_name, "field 'zlBabyName'", ZebraLayout.class);
    target.zlHoapital = Utils.findRequiredViewAsType(source, R.id.zl_hoapital, "field 'zlHoapital'", ZebraLayout.class);
    view = Utils.findRequiredView(source, R.id.zl_time, "field 'zlTime' and method 'onViewClicked'");
    target.zlTime = Utils.castView(view, R.id.zl_time, "field 'zlTime'", ZebraLayout.class);
    timeView = view;
    // DebouncingOnClickListener drops a click that comes right after an earlier one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zlphone, "field 'zlphone' and method 'onViewClicked'");
    target.zlphone = Utils.castView(view, R.id.zlphone, "field 'zlphone'", ZebraLayout.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_inoculated, "field 'btnInoculated' and method 'onViewClicked'");
    target.btnInoculated = Utils.castView(view, R.id.btn_inoculated, "field 'btnInoculated'", StateButton.class);
    inoculatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_inoculated, "field 'btnNotInoculated' and method 'onViewClicked'");
    target.btnNotInoculated = Utils.castView(view, R.id.btn_not_inoculated, "field 'btnNotInoculated'", StateButton.class);
    notInoculatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VaccineDetailActivity target = this.target;
    // Clearing this.target right after this check is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zlVaccineName = null;
    target.zlBabyName = null;
    target.zlHoapital = null;
    target.zlTime = null;
    target.zlphone = null;
    target.btnInoculated = null;
    target.btnNotInoculated = null;

    // The listeners are removed through the saved views, since the target's fields were just set
    // to null.
    timeView.setOnClickListener(null);
    timeView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    inoculatedView.setOnClickListener(null);
    inoculatedView = null;
    notInoculatedView.setOnClickListener(null);
    notInoculatedView = null;
  }
}
