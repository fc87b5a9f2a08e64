/*
 * Binds FeedBackActivity's title bar, list, feedback button and refresh layout from a root view
 * into the activity's fields. Debounced clicks on the button go to onViewClicked(). unbind()
 * clears the four fields and the button's listener, and it fails if called a second time.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View btnFeedbackView;

  public FeedBackActivity_ViewBinding(FeedBackActivity activity) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(activity, activity.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onViewClicked'");
    target.btnFeedback = Utils.castView(view, R.id.btn_feedback, "field 'btnFeedback'", StateButton.class);
    // Kept separately so unbind() can still remove the listener after target.btnFeedback has been
    // nulled.
    btnFeedbackView = view;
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
    FeedBackActivity target = this.target;
    // A null target means the bindings are already cleared, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.btnFeedback = null;
    target.swipeRefresh = null;

    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
  }
}
