/*
 * Binds DBWActivity's title bar, gender label, height field and button from its layout and routes
 * debounced clicks on tv_gender and sb to onViewClicked. unbind clears the four fields and both
 * listeners, and it throws if the bindings were already cleared.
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

public class DBWActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind and checked first, so a second unbind fails fast.
   */
  private DBWActivity target;

  /**
   * Retained with viewSb so unbind can detach the listeners.
   */
  private View viewTvGender;

  private View viewSb;

  /**
   * Takes the window's decor view as root, which requires the layout to be set already.
   */
  public DBWActivity_ViewBinding(DBWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DBWActivity_ViewBinding(final DBWActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    // Fetched once as a plain view because it is both a field and a click target, then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
    viewTvGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sb, "field 'sb' and method 'onViewClicked'");
    target.sb = Utils.castView(view, R.id.sb, "field 'sb'", StateButton.class);
    viewSb = view;
    // Debounced so a rapid double tap on the button reaches onViewClicked once and opens the
    // result screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DBWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvGender = null;
    target.etHeight = null;
    target.sb = null;

    viewTvGender.setOnClickListener(null);
    viewTvGender = null;
    viewSb.setOnClickListener(null);
    viewSb = null;
  }
}
