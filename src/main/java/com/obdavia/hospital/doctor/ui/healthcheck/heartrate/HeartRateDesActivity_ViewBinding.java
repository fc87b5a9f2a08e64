/*
 * Binds HeartRateDesActivity's tv_x field and routes its clicks through a debouncing listener to
 * onViewClicked. unbind clears the field and the listener and can run only once.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.heartrate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;

public class HeartRateDesActivity_ViewBinding implements Unbinder {
  private HeartRateDesActivity target;

  private View tvXView;

  public HeartRateDesActivity_ViewBinding(HeartRateDesActivity target) {
    // Looks views up from the window's decor view, so it only works after the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public HeartRateDesActivity_ViewBinding(final HeartRateDesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_x, "field 'tvX' and method 'onViewClicked'");
    target.tvX = Utils.castView(view, R.id.tv_x, "field 'tvX'", TextView.class);
    tvXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HeartRateDesActivity target = this.target;
    // The target is nulled before the views are cleared, so a second unbind throws instead of
    // touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvX = null;

    tvXView.setOnClickListener(null);
    tvXView = null;
  }
}
