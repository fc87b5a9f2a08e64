/*
 * Finds the title bar, avatar image and name field in an activity's view tree, assigns them to its
 * fields and wires the avatar click to onViewClicked; unbind reverses all of this. The
 * one-argument constructor searches the window's decor view. ivGroupView is kept only so unbind
 * can remove the click listener.
 */
package com.obdavia.hospital.doctor.ui.workmate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class EditGroupInfoActivity_ViewBinding implements Unbinder {
  private EditGroupInfoActivity target;

  private View ivGroupView;

  @UiThread
  public EditGroupInfoActivity_ViewBinding(EditGroupInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupInfoActivity_ViewBinding(final EditGroupInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    view = Utils.findRequiredView(source, R.id.iv_group, "field 'ivGroup' and method 'onViewClicked'");
    target.ivGroup = Utils.castView(view, R.id.iv_group, "field 'ivGroup'", ImageView.class);
    ivGroupView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupInfoActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivGroup = null;
    target.etGroupName = null;

    // The listener is removed before the reference is dropped, so the view no longer calls
    // onViewClicked on the released activity.
    ivGroupView.setOnClickListener(null);
    ivGroupView = null;
  }
}
