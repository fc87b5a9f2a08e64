/*
 * Looks up each view field of BloodPressRecordActivity in a layout by its resource id, casts it to
 * the field's declared type, and later clears those fields again. The constructor does all the
 * lookups at once and unbind() is the matching teardown. Between those two calls the activity's
 * view fields point at live views from the given source. Any id missing from the layout, or bound
 * to a view of another type, makes the constructor throw rather than leave a field null.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.bloodCheck;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.RecordStateView;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class BloodPressRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private BloodPressRecordActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public BloodPressRecordActivity_ViewBinding(BloodPressRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BloodPressRecordActivity_ViewBinding(BloodPressRecordActivity target, View source) {
    this.target = target;

    // The quoted description only names the field in the exception thrown when the view is absent
    // or of the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rs1 = Utils.findRequiredViewAsType(source, R.id.rs1, "field 'rs1'", RecordStateView.class);
    target.rs2 = Utils.findRequiredViewAsType(source, R.id.rs2, "field 'rs2'", RecordStateView.class);
    target.rs3 = Utils.findRequiredViewAsType(source, R.id.rs3, "field 'rs3'", RecordStateView.class);
    target.rs4 = Utils.findRequiredViewAsType(source, R.id.rs4, "field 'rs4'", RecordStateView.class);
    target.rs5 = Utils.findRequiredViewAsType(source, R.id.rs5, "field 'rs5'", RecordStateView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.linear3 = Utils.findRequiredViewAsType(source, R.id.linear3, "field 'linear3'", LinearLayout.class);
    target.linear4 = Utils.findRequiredViewAsType(source, R.id.linear4, "field 'linear4'", LinearLayout.class);
    target.linear5 = Utils.findRequiredViewAsType(source, R.id.linear5, "field 'linear5'", LinearLayout.class);
    target.hs = Utils.findRequiredViewAsType(source, R.id.hs, "field 'hs'", HorizontalScrollView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    BloodPressRecordActivity target = this.target;
    // Calling unbind() twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released with the layout; reading any of them
    // after this point gives null.
    target.titleBar = null;
    target.rs1 = null;
    target.rs2 = null;
    target.rs3 = null;
    target.rs4 = null;
    target.rs5 = null;
    target.rv = null;
    target.srl = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.linear1 = null;
    target.linear2 = null;
    target.linear3 = null;
    target.linear4 = null;
    target.linear5 = null;
    target.hs = null;
    target.linear = null;
    target.tvDes = null;
  }
}
