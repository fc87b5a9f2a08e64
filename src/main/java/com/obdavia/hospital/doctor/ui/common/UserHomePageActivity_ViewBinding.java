/*
 * Binds the title bar, round image and two ZebraLayout rows of UserHomePageActivity to its fields
 * by resource id, and unbind clears them again. Utils.findRequiredViewAsType throws if an id is
 * missing or the view has another type, and the quoted field name appears in that error.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserHomePageActivity_ViewBinding implements Unbinder {
  private UserHomePageActivity target;

  @UiThread
  public UserHomePageActivity_ViewBinding(UserHomePageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHomePageActivity_ViewBinding(UserHomePageActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CircleImageView.class);
    target.zlName = Utils.findRequiredViewAsType(source, R.id.zl_name, "field 'zlName'", ZebraLayout.class);
    target.zlSex = Utils.findRequiredViewAsType(source, R.id.zl_sex, "field 'zlSex'", ZebraLayout.class);
  }

  @Override
  public void unbind() {
    UserHomePageActivity target = this.target;
    // target is nulled first, so only the first unbind call succeeds and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iv = null;
    target.zlName = null;
    target.zlSex = null;
  }
}
