/*
 * Connects ECActivity's fields and click handler to views found under a source view, and later
 * releases them. The constructor looks up each view by id and casts it to the field's type. For
 * tv_sport and sb it also installs a click listener that forwards to onViewClicked. unbind may run
 * only once and clears both the fields and those listeners.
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

public class ECActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields; it is null after unbind.
   */
  private ECActivity target;

  /**
   * Kept so unbind can detach the listener installed on tv_sport.
   */
  private View sportView;
  private View sbView;

  public ECActivity_ViewBinding(ECActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ECActivity_ViewBinding(final ECActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    // If the id isn't found, findRequiredView throws an exception naming this field and method
    // rather than leaving a null.
    view = Utils.findRequiredView(source, R.id.tv_sport, "field 'tvSport' and method 'onViewClicked'");
    target.tvSport = Utils.castView(view, R.id.tv_sport, "field 'tvSport'", TextView.class);
    sportView = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb, "field 'sb' and method 'onViewClicked'");
    target.sb = Utils.castView(view, R.id.sb, "field 'sb'", StateButton.class);
    sbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
  }

  @Override
  public void unbind() {
    ECActivity target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.titleBar = null;
    target.etWeight = null;
    target.tvSport = null;
    target.sb = null;
    target.etTime = null;

    sportView.setOnClickListener(null);
    sportView = null;
    sbView.setOnClickListener(null);
    sbView = null;
  }
}
