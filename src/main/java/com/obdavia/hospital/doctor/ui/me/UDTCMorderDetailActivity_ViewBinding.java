/*
 * Connects UDTCMorderDetailActivity's annotated fields and its submit click to the views of its
 * layout, and clears them again on unbind. The one-argument constructor uses the activity's decor
 * view as the root, and the two-argument one does the lookups. Each lookup is required, so a
 * missing or wrongly typed view fails during binding rather than later. unbind must be called at
 * most once; a second call throws.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class UDTCMorderDetailActivity_ViewBinding implements Unbinder {
  private UDTCMorderDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the submit button.
   */
  private View submitView;

  public UDTCMorderDetailActivity_ViewBinding(UDTCMorderDetailActivity target) {
    // Searches the whole window, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UDTCMorderDetailActivity_ViewBinding(final UDTCMorderDetailActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.priceLinear = Utils.findRequiredViewAsType(source, R.id.price_linear, "field 'priceLinear'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    View view;
    // The submit button is looked up once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.sb_submit, "field 'sbSubmit' and method 'onViewClicked'");
    target.sbSubmit = Utils.castView(view, R.id.sb_submit, "field 'sbSubmit'", StateButton.class);
    submitView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap does not send two state updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottomLinear'", LinearLayout.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.addressLinear = Utils.findRequiredViewAsType(source, R.id.address_linear, "field 'addressLinear'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    UDTCMorderDetailActivity target = this.target;
    // target is cleared on the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.tvPrice = null;
    target.etPrice = null;
    target.priceLinear = null;
    target.tvState = null;
    target.sbSubmit = null;
    target.bottomLinear = null;
    target.contentFrame = null;
    target.addressLinear = null;
    target.tvPhone = null;
    target.tvAddress = null;

    // Detaching the listener stops it from keeping a reference to the activity after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
