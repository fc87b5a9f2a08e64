/*
 * Generated-style ButterKnife binder that links TCMBuyDes3Activity's view fields to the views in
 * its layout and routes taps on the copy texts and the phone text to the activity's onViewClicked.
 * The constructor looks up each required view by id, casts it to the field's type and stores it on
 * the target. For the six clickable views it also keeps its own reference and attaches a
 * debouncing click listener. unbind then reverses this: it nulls the activity fields, detaches
 * those listeners and can run only once per binder.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TCMBuyDes3Activity_ViewBinding implements Unbinder {
  private TCMBuyDes3Activity target;

  /**
   * The six clickable views are held here so unbind can detach their listeners after the
   * activity's own fields have been nulled.
   */
  private View cp1View;

  private View cp2View;

  private View cp3View;

  private View phoneView;

  private View cp4View;

  private View cp5View;

  /**
   * Binds against the window's decor view, so every id is searched across the activity's whole
   * view tree.
   */
  public TCMBuyDes3Activity_ViewBinding(TCMBuyDes3Activity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each lookup is "required": a missing id or a wrong view type fails here, and the quoted
   * description names the field in that error.
   */
  public TCMBuyDes3Activity_ViewBinding(final TCMBuyDes3Activity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    // Clickable views are found as plain Views first, because the same View object is both cast
    // into the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_cp1, "field 'tvCp1' and method 'onViewClicked'");
    target.tvCp1 = Utils.castView(view, R.id.tv_cp1, "field 'tvCp1'", TextView.class);
    cp1View = view;
    // DebouncingOnClickListener drops taps that come in too soon after one already handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_number, "field 'tvTaxNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cp2, "field 'tvCp2' and method 'onViewClicked'");
    target.tvCp2 = Utils.castView(view, R.id.tv_cp2, "field 'tvCp2'", TextView.class);
    cp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cp3, "field 'tvCp3' and method 'onViewClicked'");
    target.tvCp3 = Utils.castView(view, R.id.tv_cp3, "field 'tvCp3'", TextView.class);
    cp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cp4, "field 'tvCp4' and method 'onViewClicked'");
    target.tvCp4 = Utils.castView(view, R.id.tv_cp4, "field 'tvCp4'", TextView.class);
    cp4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cp5, "field 'tvCp5' and method 'onViewClicked'");
    target.tvCp5 = Utils.castView(view, R.id.tv_cp5, "field 'tvCp5'", TextView.class);
    cp5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears this binder's target first, so a second call fails fast and no later call can touch a
   * destroyed activity.
   */
  @Override
  public void unbind() {
    TCMBuyDes3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvCp1 = null;
    target.tvTaxNumber = null;
    target.tvCp2 = null;
    target.tvAddress = null;
    target.tvCp3 = null;
    target.tvPhone = null;
    target.tvBankName = null;
    target.tvCp4 = null;
    target.tvBankNum = null;
    target.tvCp5 = null;

    // Detaching each listener before dropping the reference stops the anonymous listeners, which
    // capture target, from keeping the activity reachable through its views.
    cp1View.setOnClickListener(null);
    cp1View = null;
    cp2View.setOnClickListener(null);
    cp2View = null;
    cp3View.setOnClickListener(null);
    cp3View = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    cp4View.setOnClickListener(null);
    cp4View = null;
    cp5View.setOnClickListener(null);
    cp5View = null;
  }
}
