/*
 * Binds the coin summary screen's five views to the activity. The detail row and the sign row each
 * get a debounced listener that passes the clicked view to onViewClicked, and the binding keeps
 * both views so unbind can later detach them. unbind clears the fields and listeners, and a second
 * call throws.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class DxCoinActivity_ViewBinding implements Unbinder {
  private DxCoinActivity target;

  private View zlCoinDetailView;

  private View signLinearView;

  /**
   * Uses the decor view as root, so the content view must already be set when this constructor
   * runs.
   */
  public DxCoinActivity_ViewBinding(DxCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DxCoinActivity_ViewBinding(final DxCoinActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    // A missing id or a view that is not a ZebraLayout throws here, with the description in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.zl_coin_detail, "field 'zlCoinDetail' and method 'onViewClicked'");
    target.zlCoinDetail = Utils.castView(view, R.id.zl_coin_detail, "field 'zlCoinDetail'", ZebraLayout.class);
    zlCoinDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_linear, "field 'signLinear' and method 'onViewClicked'");
    target.signLinear = Utils.castView(view, R.id.sign_linear, "field 'signLinear'", LinearLayout.class);
    signLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A text field only, with no listener, so no View field is kept for it.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
  }

  @Override
  public void unbind() {
    DxCoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zlCoinDetail = null;
    target.tvDate = null;
    target.signLinear = null;
    target.tvCoin = null;

    // Listeners are removed only after target's fields are nulled, using the stored view
    // references.
    zlCoinDetailView.setOnClickListener(null);
    zlCoinDetailView = null;
    signLinearView.setOnClickListener(null);
    signLinearView = null;
  }
}
