/*
 * Assigns MassMsgSelectPatientActivity's annotated view fields from a root view and routes clicks
 * on the two check images to onViewClicked. It can be built from the activity alone, which uses
 * the window's decor view, or from an explicit root. unbind nulls the fields, detaches the
 * listeners, and may run only once.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.SideBar;
import com.obdavia.hospital.uicore.widget.EmptyRecyclerView;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class MassMsgSelectPatientActivity_ViewBinding implements Unbinder {
  private MassMsgSelectPatientActivity target;

  private View imgCheckAllView;
  private View imgCheckInvertView;

  public MassMsgSelectPatientActivity_ViewBinding(MassMsgSelectPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is absent or the view has the wrong type, so the
   * layout must contain all six ids.
   */
  public MassMsgSelectPatientActivity_ViewBinding(final MassMsgSelectPatientActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", EmptyRecyclerView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SideBar.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_check_all, "field 'imgCheckAll' and method 'onViewClicked'");
    target.imgCheckAll = Utils.castView(view, R.id.img_check_all, "field 'imgCheckAll'", ImageView.class);
    // The two clickable views are kept so unbind can detach their listeners later.
    imgCheckAllView = view;
    // The debouncing listener filters out rapid repeat clicks, so a fast double tap does not
    // toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_check_invert, "field 'imgCheckInvert' and method 'onViewClicked'");
    target.imgCheckInvert = Utils.castView(view, R.id.img_check_invert, "field 'imgCheckInvert'", ImageView.class);
    imgCheckInvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MassMsgSelectPatientActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.sb = null;
    target.tvShow = null;
    target.imgCheckAll = null;
    target.imgCheckInvert = null;

    // Clearing the listeners stops the views from holding a reference to the activity.
    imgCheckAllView.setOnClickListener(null);
    imgCheckAllView = null;
    imgCheckInvertView.setOnClickListener(null);
    imgCheckInvertView = null;
  }
}
