/*
 * Connects a FamilyDocGroupCheckActivity to its layout with ButterKnife. The constructor looks up
 * six views under a root view and stores them in the activity's fields. It also attaches debounced
 * click listeners to three of those views, and all three call the activity's onViewClicked(View).
 * unbind() reverses this by clearing the fields and listeners, and it can succeed only once per
 * binding.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

public class FamilyDocGroupCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and a second unbind() call detects that null.
   */
  private FamilyDocGroupCheckActivity target;

  /**
   * The clickable views are also kept here so unbind() can still remove their listeners after it
   * has nulled the activity's fields.
   */
  private View checkAllView;

  private View checkInvertView;

  private View sbCheckView;

  public FamilyDocGroupCheckActivity_ViewBinding(FamilyDocGroupCheckActivity activity) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  public FamilyDocGroupCheckActivity_ViewBinding(final FamilyDocGroupCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field that failed.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ZRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_check_all, "field 'imgCheckAll' and method 'onViewClicked'");
    target.imgCheckAll = Utils.castView(view, R.id.img_check_all, "field 'imgCheckAll'", ImageView.class);
    checkAllView = view;
    // All three listeners pass the clicked view to the same handler, so that handler can tell the
    // three views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_check_invert, "field 'imgCheckInvert' and method 'onViewClicked'");
    target.imgCheckInvert = Utils.castView(view, R.id.img_check_invert, "field 'imgCheckInvert'", ImageView.class);
    checkInvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_check, "field 'sbCheck' and method 'onViewClicked'");
    target.sbCheck = Utils.castView(view, R.id.sb_check, "field 'sbCheck'", StateButton.class);
    sbCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyDocGroupCheckActivity target = this.target;
    // A second call fails here instead of touching views and fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.swipeRefresh = null;
    target.imgCheckAll = null;
    target.imgCheckInvert = null;
    target.sbCheck = null;

    // Removing each listener drops the anonymous class, which still holds a reference to the
    // activity through target.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    checkInvertView.setOnClickListener(null);
    checkInvertView = null;
    sbCheckView.setOnClickListener(null);
    sbCheckView = null;
  }
}
