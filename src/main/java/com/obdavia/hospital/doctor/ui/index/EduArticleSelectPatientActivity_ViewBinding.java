/*
 * Binds EduArticleSelectPatientActivity's title bar, patient list, letter side bar and letter
 * display TextView from the layout, and unbind clears them again.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.EmptyRecyclerView;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class EduArticleSelectPatientActivity_ViewBinding implements Unbinder {
  private EduArticleSelectPatientActivity target;

  public EduArticleSelectPatientActivity_ViewBinding(EduArticleSelectPatientActivity target) {
    // Looks up views from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EduArticleSelectPatientActivity_ViewBinding(EduArticleSelectPatientActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if its view id is missing or has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source,  R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source,  R.id.rv, "field 'rv'", EmptyRecyclerView.class);
    target.sb = Utils.findRequiredViewAsType(source,  R.id.sb, "field 'sb'", SideBar.class);
    target.tvShow = Utils.findRequiredViewAsType(source,  R.id.tv_show, "field 'tvShow'", TextView.class);
  }

  @Override
  public void unbind() {
    EduArticleSelectPatientActivity target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer reference the layout.
    target.titleBar = null;
    target.rv = null;
    target.sb = null;
    target.tvShow = null;
  }
}
