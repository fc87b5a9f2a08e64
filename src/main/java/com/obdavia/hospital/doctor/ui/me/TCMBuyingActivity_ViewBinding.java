/*
 * ButterKnife binder for TCMBuyingActivity. It finds each annotated view in the layout,
 * type-checks it and assigns it to the activity's field. The charge button and the three
 * description texts are wired to onViewClicked through debouncing listeners, and the binder keeps
 * its own references to those four views. unbind nulls the activity's view fields and removes
 * those four listeners, and it refuses a second call once the target has been cleared.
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

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TCMBuyingActivity_ViewBinding implements Unbinder {
  private TCMBuyingActivity target;

  /**
   * The four clickable views are kept separately so their listeners can still be removed after the
   * activity's fields are nulled.
   */
  private View sbChargeView;

  private View des1View;

  private View des2View;

  private View des3View;

  /**
   * Uses the decor view as the search root, so ids anywhere in the activity's window are found.
   */
  public TCMBuyingActivity_ViewBinding(TCMBuyingActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * A layout missing any of these ids, or holding a view of another type, throws during binding
   * rather than leaving a null field.
   */
  public TCMBuyingActivity_ViewBinding(final TCMBuyingActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    // The charge button is found as a View, cast into sbCharge and kept in sbChargeView; the same
    // object serves both the field and listener cleanup.
    view = Utils.findRequiredView(source, R.id.sb_charge, "field 'sbCharge' and method 'onViewClicked'");
    target.sbCharge = Utils.castView(view, R.id.sb_charge, "field 'sbCharge'", StateButton.class);
    sbChargeView = view;
    // Debouncing keeps a quick double tap from opening the cart twice or calling finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottomLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_des1, "field 'tvDes1' and method 'onViewClicked'");
    target.tvDes1 = Utils.castView(view, R.id.tv_des1, "field 'tvDes1'", TextView.class);
    des1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_des2, "field 'tvDes2' and method 'onViewClicked'");
    target.tvDes2 = Utils.castView(view, R.id.tv_des2, "field 'tvDes2'", TextView.class);
    des2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_des3, "field 'tvDes3' and method 'onViewClicked'");
    target.tvDes3 = Utils.castView(view, R.id.tv_des3, "field 'tvDes3'", TextView.class);
    des3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Taking target into a local and nulling the field first makes unbind one-shot; a repeat call
   * hits the IllegalStateException.
   */
  @Override
  public void unbind() {
    TCMBuyingActivity target = this.target;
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

    // Removing the listeners breaks the link from these views back to the activity, which each
    // anonymous listener holds through target.
    sbChargeView.setOnClickListener(null);
    sbChargeView = null;
    des1View.setOnClickListener(null);
    des1View = null;
    des2View.setOnClickListener(null);
    des2View = null;
    des3View.setOnClickListener(null);
    des3View = null;
  }
}
