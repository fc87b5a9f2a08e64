/*
 * Connects SlideShowDetailActivity's annotated fields to views found by id under a root view and
 * sends clicks on both buttons to onViewClicked through debouncing listeners. The constructor does
 * all the binding. unbind clears the fields and listeners and may run only once.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class SlideShowDetailActivity_ViewBinding implements Unbinder {
  private SlideShowDetailActivity activity;

  private View addView;
  private View delView;

  public SlideShowDetailActivity_ViewBinding(SlideShowDetailActivity activity) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  public SlideShowDetailActivity_ViewBinding(final SlideShowDetailActivity activity, View source) {
    this.activity = activity;

    // These lookups throw, naming the field, when the id is absent or the view has another type.
    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    activity.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    activity.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", StateButton.class);
    // Kept so unbind can remove the click listener from this view later.
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    activity.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", StateButton.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.pg = Utils.findRequiredViewAsType(source, R.id.pg, "field 'pg'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SlideShowDetailActivity activity = this.activity;
    // A second unbind throws, because the first one set activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.titleBar = null;
    activity.webview = null;
    activity.btnAdd = null;
    activity.btnDel = null;
    activity.pg = null;

    // Removing the listeners stops clicks from reaching an activity whose bindings are already
    // cleared.
    addView.setOnClickListener(null);
    addView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
