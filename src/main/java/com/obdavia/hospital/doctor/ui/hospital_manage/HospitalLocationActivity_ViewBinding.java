/*
 * Butter Knife binding for HospitalLocationActivity. The constructor looks up each annotated view
 * in the given root, stores it in the matching activity field and connects the save button to
 * onViewClicked; unbind clears all of this again.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class HospitalLocationActivity_ViewBinding implements Unbinder {
  private HospitalLocationActivity target;

  private View btnSaveView;

  /**
   * Searches from the window's decor view, so it must run after setContentView.
   */
  public HospitalLocationActivity_ViewBinding(HospitalLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalLocationActivity_ViewBinding(final HospitalLocationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.zlAddress = Utils.findRequiredViewAsType(source, R.id.zl_address, "field 'zlAddress'", ZebraLayout.class);
    target.zlLocation = Utils.findRequiredViewAsType(source, R.id.zl_location, "field 'zlLocation'", ZebraLayout.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
    // Kept so unbind can remove the listener; DebouncingOnClickListener drops rapid repeat clicks.
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.zlIsUpload = Utils.findRequiredViewAsType(source, R.id.zl_isUpload, "field 'zlIsUpload'", ZebraLayout.class);
  }

  @Override
  public void unbind() {
    HospitalLocationActivity target = this.target;
    // A second unbind throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zlAddress = null;
    target.zlLocation = null;
    target.mapview = null;
    target.btnSave = null;
    target.zlIsUpload = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
