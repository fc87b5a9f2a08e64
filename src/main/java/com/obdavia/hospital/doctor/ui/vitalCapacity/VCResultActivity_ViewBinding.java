/*
 * Connects VCResultActivity's annotated fields to the matching views in its layout and routes
 * clicks on the name row and the save button to onViewClicked. The constructor looks up each view
 * by id, and lookups fail if a view is missing or has the wrong type. The two clickable views are
 * kept in fields so unbind can remove their listeners. unbind also nulls every field, and may run
 * only once per binding.
 */
package com.obdavia.hospital.doctor.ui.vitalCapacity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.github.mikephil.charting.charts.BarChart;

public class VCResultActivity_ViewBinding implements Unbinder {
  private VCResultActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View zlNameView;
  private View btnSaveView;

  /**
   * Uses the window's decor view as the root for all lookups, so it must run after setContentView.
   */
  public VCResultActivity_ViewBinding(VCResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VCResultActivity_ViewBinding(final VCResultActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.ivHeart1 = Utils.findRequiredViewAsType(source, R.id.iv_heart1, "field 'ivHeart1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.ivHeart2 = Utils.findRequiredViewAsType(source, R.id.iv_heart2, "field 'ivHeart2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.ivHeart3 = Utils.findRequiredViewAsType(source, R.id.iv_heart3, "field 'ivHeart3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // The view is found and cast in separate steps because the same reference is also needed for
    // the listener.
    view = Utils.findRequiredView(source, R.id.zl_name, "field 'zlName' and method 'onViewClicked'");
    target.zlName = Utils.castView(view, R.id.zl_name, "field 'zlName'", ZebraLayout.class);
    zlNameView = view;
    // A debouncing listener drops rapid repeated taps, so one quick double tap does not open two
    // dialogs or send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeart4 = Utils.findRequiredViewAsType(source, R.id.iv_heart4, "field 'ivHeart4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
  }

  @Override
  public void unbind() {
    VCResultActivity target = this.target;
    // A second call to unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvData = null;
    target.ivHeart1 = null;
    target.tv1 = null;
    target.ivHeart2 = null;
    target.tv2 = null;
    target.ivHeart3 = null;
    target.tv3 = null;
    target.zlName = null;
    target.barChart = null;
    target.btnSave = null;
    target.ivHeart4 = null;
    target.tv4 = null;

    // Clearing the listeners stops the views from keeping the activity reachable after unbind.
    zlNameView.setOnClickListener(null);
    zlNameView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
