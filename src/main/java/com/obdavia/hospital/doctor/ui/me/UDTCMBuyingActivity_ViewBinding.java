/*
 * Assigns the thirteen view fields of UDTCMBuyingActivity from a view tree. It also attaches click
 * listeners to sb_charge, tv_des1, tv_des2 and tv_des3, and each one passes the clicked view to
 * onViewClicked so its switch on the id picks the destination. The four clickable views are kept
 * in their own fields, which lets unbind detach their listeners after the target's fields are
 * nulled.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class UDTCMBuyingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the bindings as already cleared.
   */
  private UDTCMBuyingActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View sbChargeView;

  private View tvDes1View;

  private View tvDes2View;

  private View tvDes3View;

  public UDTCMBuyingActivity_ViewBinding(UDTCMBuyingActivity target) {
    // The activity variant searches the whole window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public UDTCMBuyingActivity_ViewBinding(final UDTCMBuyingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at construction if the id is missing or the view has another type, and
    // the quoted description names the failing field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The view is looked up once and then cast, so the same object receives both the field and the
    // click listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.sb_charge, "field 'sbCharge' and method 'onViewClicked'");
    target.sbCharge = Utils.castView(view, R.id.sb_charge, "field 'sbCharge'", StateButton.class);
    sbChargeView = view;
    // DebouncingOnClickListener drops a quick second tap, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottomLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_des1, "field 'tvDes1' and method 'onViewClicked'");
    target.tvDes1 = Utils.castView(view, R.id.tv_des1, "field 'tvDes1'", TextView.class);
    tvDes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_des2, "field 'tvDes2' and method 'onViewClicked'");
    target.tvDes2 = Utils.castView(view, R.id.tv_des2, "field 'tvDes2'", TextView.class);
    tvDes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_des3, "field 'tvDes3' and method 'onViewClicked'");
    target.tvDes3 = Utils.castView(view, R.id.tv_des3, "field 'tvDes3'", TextView.class);
    tvDes3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UDTCMBuyingActivity target = this.target;
    // A repeated unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.rv = null;
    target.swipeRefresh = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.sbCharge = null;
    target.bottomLinear = null;
    target.tvDes1 = null;
    target.tvDes2 = null;
    target.tvDes3 = null;

    // Removing the listeners stops the views from keeping the target alive through the anonymous
    // classes.
    sbChargeView.setOnClickListener(null);
    sbChargeView = null;
    tvDes1View.setOnClickListener(null);
    tvDes1View = null;
    tvDes2View.setOnClickListener(null);
    tvDes2View = null;
    tvDes3View.setOnClickListener(null);
    tvDes3View = null;
  }
}
