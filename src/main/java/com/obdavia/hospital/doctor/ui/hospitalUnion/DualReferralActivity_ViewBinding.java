/*
 * Connects DualReferralActivity's annotated fields to views in its layout and wires the select
 * button to onViewClicked; unbind reverses both. Each lookup throws if the id is missing or the
 * view has the wrong type. unbind may run only once.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DualReferralActivity_ViewBinding implements Unbinder {
  private DualReferralActivity target;

  private View viewSelectBtn;

  public DualReferralActivity_ViewBinding(DualReferralActivity target) {
    // With only the activity given, views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DualReferralActivity_ViewBinding(final DualReferralActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
    target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", StateButton.class);
    viewSelectBtn = view;
    // ButterKnife's debouncing listener drops a click that follows another on any debounced view
    // before the main thread resets it, so a quick double tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DualReferralActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.selectBtn = null;
    target.swipeRefresh = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbinding.
    viewSelectBtn.setOnClickListener(null);
    viewSelectBtn = null;
  }
}
