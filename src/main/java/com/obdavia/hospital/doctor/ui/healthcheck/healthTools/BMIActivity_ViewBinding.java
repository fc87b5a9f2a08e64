/*
 * Assigns BMIActivity's title bar, two input fields and button from its layout and forwards
 * debounced clicks on sb to onViewClicked. unbind nulls those fields and detaches the listener,
 * throwing if called a second time.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.healthTools;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class BMIActivity_ViewBinding implements Unbinder {
  private BMIActivity target;

  /**
   * Kept so unbind can remove the listener attached to the button.
   */
  private View viewSb;

  public BMIActivity_ViewBinding(BMIActivity target) {
    // Searches from the window's decor view, so it assumes the content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  public BMIActivity_ViewBinding(final BMIActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view is of
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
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
    BMIActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etWeight = null;
    target.etHeight = null;
    target.sb = null;

    viewSb.setOnClickListener(null);
    viewSb = null;
  }
}
