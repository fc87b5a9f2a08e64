/*
 * Binds EditNeighborGroupInfoActivity's title bar, avatar image and name field from the layout,
 * routes avatar clicks to onViewClicked, and unbind clears all of these.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class EditNeighborGroupInfoActivity_ViewBinding implements Unbinder {
  private EditNeighborGroupInfoActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View clickView;

  public EditNeighborGroupInfoActivity_ViewBinding(EditNeighborGroupInfoActivity target) {
    // Looks up views from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditNeighborGroupInfoActivity_ViewBinding(final EditNeighborGroupInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source,  R.id.title_bar, "field 'titleBar'", Titlebar.class);
    // Finds the avatar view once and uses it both as the ivGroup field and as the click target.
    view = Utils.findRequiredView(source,  R.id.iv_group, "field 'ivGroup' and method 'onViewClicked'");
    target.ivGroup = Utils.castView(view,  R.id.iv_group, "field 'ivGroup'", ImageView.class);
    clickView = view;
    // The debouncing listener drops rapid repeated taps before they reach onViewClicked.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etGroupName = Utils.findRequiredViewAsType(source,  R.id.et_group_name, "field 'etGroupName'", EditText.class);
  }

  @Override
  public void unbind() {
    EditNeighborGroupInfoActivity target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivGroup = null;
    target.etGroupName = null;

    // Detaching the listener removes the listener's reference to the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
