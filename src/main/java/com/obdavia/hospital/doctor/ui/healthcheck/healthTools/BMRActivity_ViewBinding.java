/*
 * Looks up BMRActivity's six bound views in its layout and sends debounced clicks from tv_gender
 * and sb to the single onViewClicked handler, which branches on view id. unbind nulls the fields
 * and removes both listeners, and it is allowed once.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.healthTools;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class BMRActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BMRActivity target;

  /**
   * Saved with viewSb so the listeners can be detached in unbind.
   */
  private View viewTvGender;

  private View viewSb;

  /**
   * Uses the decor view of the activity's window as the search root, so setContentView must have
   * run.
   */
  public BMRActivity_ViewBinding(BMRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMRActivity_ViewBinding(final BMRActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    // The same view serves as both the tvGender field and a click source, so it is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
    viewTvGender = view;
    // The debouncing wrapper drops a repeated tap that comes before it has been re-enabled on the
    // main thread, so one double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sb, "field 'sb' and method 'onViewClicked'");
    target.sb = Utils.castView(view, R.id.sb, "field 'sb'", StateButton.class);
    viewSb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BMRActivity target = this.target;
    // Throws on a second call rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvGender = null;
    target.etWeight = null;
    target.etHeight = null;
    target.etAge = null;
    target.sb = null;

    viewTvGender.setOnClickListener(null);
    viewTvGender = null;
    viewSb.setOnClickListener(null);
    viewSb = null;
  }
}
