/*
 * Wires NewVersionActivity's annotated fields and its update-button click to the views of its
 * layout, and undoes that wiring in unbind.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class NewVersionActivity_ViewBinding implements Unbinder {
  private NewVersionActivity target;
  private View view;

  public NewVersionActivity_ViewBinding(NewVersionActivity target) {
    // Without an explicit root view, lookups are made from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewVersionActivity_ViewBinding(NewVersionActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.ivNurse = Utils.findRequiredViewAsType(source, R.id.iv_nurse, "field 'ivNurse'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // The button view is kept in a field because unbind must later remove the click listener set
    // here.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", StateButton.class);
    // The debouncing listener forwards a click to onViewClicked, which starts an update check.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
            target.onViewClicked();
        }
    });
  }

  @Override
  public void unbind() {
    NewVersionActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivNurse = null;
    target.tv = null;
    target.btnUpdate = null;

    view.setOnClickListener(null);
    view = null;
  }
}
