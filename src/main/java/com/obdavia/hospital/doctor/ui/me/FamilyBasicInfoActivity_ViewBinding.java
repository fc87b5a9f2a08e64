/*
 * Binds the nine views of the family-member info screen to a FamilyBasicInfoActivity and sends
 * clicks on the two ID card images to the activity's onViewClicked method. The constructor
 * resolves and casts each view by id under a root view. It keeps the two clickable views so that
 * unbind can detach their listeners. unbind then nulls every bound field and may run only once.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class FamilyBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to detect a repeated call.
   */
  private FamilyBasicInfoActivity target;

  /**
   * Plain View references to the two clickable images, kept only so unbind can remove their
   * listeners.
   */
  private View imgCorrectSideView;
  private View imgOppositeSideView;

  public FamilyBasicInfoActivity_ViewBinding(FamilyBasicInfoActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, if the id is absent or the view is of the wrong
   * type, so all nine fields are set once this returns.
   */
  public FamilyBasicInfoActivity_ViewBinding(final FamilyBasicInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.zlName = Utils.findRequiredViewAsType(source, R.id.zl_name, "field 'zlName'", ZebraLayout.class);
    target.zlIdcard = Utils.findRequiredViewAsType(source, R.id.zl_idcard, "field 'zlIdcard'", ZebraLayout.class);
    target.zlSex = Utils.findRequiredViewAsType(source, R.id.zl_sex, "field 'zlSex'", ZebraLayout.class);
    target.zlAge = Utils.findRequiredViewAsType(source, R.id.zl_age, "field 'zlAge'", ZebraLayout.class);
    target.zlPhone = Utils.findRequiredViewAsType(source, R.id.zl_phone, "field 'zlPhone'", ZebraLayout.class);
    view = Utils.findRequiredView(source, R.id.img_correct_side, "field 'imgCorrectSide' and method 'onViewClicked'");
    target.imgCorrectSide = Utils.castView(view, R.id.img_correct_side, "field 'imgCorrectSide'", ImageView.class);
    imgCorrectSideView = view;
    // Both image listeners are debounced and call the same method, which tells the two images
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_opposite_side, "field 'imgOppositeSide' and method 'onViewClicked'");
    target.imgOppositeSide = Utils.castView(view, R.id.img_opposite_side, "field 'imgOppositeSide'", ImageView.class);
    imgOppositeSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up last; the lookup order only affects which missing view is reported first.
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_currentAddress, "field 'tvCurrentAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyBasicInfoActivity target = this.target;
    // Calling unbind a second time fails here instead of dereferencing the already-nulled listener
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.zlName = null;
    target.zlIdcard = null;
    target.zlSex = null;
    target.zlAge = null;
    target.zlPhone = null;
    target.imgCorrectSide = null;
    target.imgOppositeSide = null;
    target.tvCurrentAddress = null;

    // Clearing the listeners drops their references to the activity, so the image views no longer
    // keep it reachable.
    imgCorrectSideView.setOnClickListener(null);
    imgCorrectSideView = null;
    imgOppositeSideView.setOnClickListener(null);
    imgOppositeSideView = null;
  }
}
