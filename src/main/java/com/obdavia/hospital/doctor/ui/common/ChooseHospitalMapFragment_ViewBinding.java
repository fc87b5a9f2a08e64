/*
 * Binds the map view and search bar to the fragment's fields and routes search bar clicks to
 * onViewClicked, undoing both on unbind.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.obdavia.hospital.doctor.R;

public class ChooseHospitalMapFragment_ViewBinding implements Unbinder {
  private ChooseHospitalMapFragment target;

  private View sourceView;

  public ChooseHospitalMapFragment_ViewBinding(final ChooseHospitalMapFragment target,
      View source) {
    this.target = target;

    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    // The clicked view is kept so unbind can remove its listener.
    sourceView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseHospitalMapFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.rlSearch = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
