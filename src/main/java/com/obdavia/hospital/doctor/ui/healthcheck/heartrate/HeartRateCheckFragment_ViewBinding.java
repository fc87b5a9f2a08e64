/*
 * Connects HeartRateCheckFragment's annotated view fields and its click handler to the views under
 * a given root. Each view is looked up by id and checked for type, and the two buttons get
 * debouncing listeners that call onViewClicked. unbind nulls the same fields and removes the
 * listeners; a binding can be cleared only once.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.heartrate;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ProgressWheel;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.github.mikephil.charting.charts.LineChart;

public class HeartRateCheckFragment_ViewBinding implements Unbinder {
  private HeartRateCheckFragment target;

  private View sbDesView;

  private View sbHistoryView;

  /**
   * The findRequired lookups throw when an id is missing or the view has the wrong type; the
   * message names the field.
   */
  public HeartRateCheckFragment_ViewBinding(final HeartRateCheckFragment target, View source) {
    this.target = target;

    View view;
    target.sf = Utils.findRequiredViewAsType(source, R.id.sf, "field 'sf'", SurfaceView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.pw = Utils.findRequiredViewAsType(source, R.id.pw, "field 'pw'", ProgressWheel.class);
    target.rlCamera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    // The button serves as both a field and a click source, so it is looked up once and then cast.
    // The raw view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.sb_des, "field 'sbDes' and method 'onViewClicked'");
    target.sbDes = Utils.castView(view, R.id.sb_des, "field 'sbDes'", StateButton.class);
    sbDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_history, "field 'sbHistory' and method 'onViewClicked'");
    target.sbHistory = Utils.castView(view, R.id.sb_history, "field 'sbHistory'", StateButton.class);
    sbHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeartRateCheckFragment target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sf = null;
    target.tvData = null;
    target.ivHeart = null;
    target.linear = null;
    target.pw = null;
    target.rlCamera = null;
    target.lineChart = null;
    target.sbDes = null;
    target.sbHistory = null;

    // Removing the listeners drops their references to the fragment, along with the field
    // references cleared above.
    sbDesView.setOnClickListener(null);
    sbDesView = null;
    sbHistoryView.setOnClickListener(null);
    sbHistoryView = null;
  }
}
