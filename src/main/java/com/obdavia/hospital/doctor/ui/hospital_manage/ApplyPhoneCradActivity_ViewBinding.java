/*
 * Binds the views of ApplyPhoneCradActivity's layout into that activity's fields, wires click
 * handling, and undoes both on unbind. The two-argument constructor looks up each view id under
 * the source view and fails at once if a view is missing or has the wrong type. It keeps the five
 * clickable views in private fields so unbind can detach their listeners. Every click listener
 * forwards the clicked view to target.onViewClicked, so that method must branch on the view id.
 * The target field is also the already-cleared flag, so unbind works only once.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;

public class ApplyPhoneCradActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private ApplyPhoneCradActivity target;

  /**
   * Kept only so unbind can remove the click listener from the correct-side image. The other four
   * View fields below serve the same purpose for their views.
   */
  private View imgCorrectSideView;

  private View imgOppositeSideView;

  private View imgBusinessLicenceView;

  private View imgIspView;

  private View btnSaveView;

  public ApplyPhoneCradActivity_ViewBinding(ApplyPhoneCradActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyPhoneCradActivity_ViewBinding(final ApplyPhoneCradActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.zlName = Utils.findRequiredViewAsType(source, R.id.zl_name, "field 'zlName'", ZebraLayout.class);
    target.etLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legal_person, "field 'etLegalPerson'", EditText.class);
    target.zlLegalPerson = Utils.findRequiredViewAsType(source, R.id.zl_legal_person, "field 'zlLegalPerson'", ZebraLayout.class);
    target.zlPosition = Utils.findRequiredViewAsType(source, R.id.zl_position, "field 'zlPosition'", ZebraLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.zlAddress = Utils.findRequiredViewAsType(source, R.id.zl_address, "field 'zlAddress'", ZebraLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.zlPhone = Utils.findRequiredViewAsType(source, R.id.zl_phone, "field 'zlPhone'", ZebraLayout.class);
    // Clickable views are found first as plain View and then cast. The same reference then fills
    // the typed field and is kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.img_correct_side, "field 'imgCorrectSide' and method 'onViewClicked'");
    target.imgCorrectSide = Utils.castView(view, R.id.img_correct_side, "field 'imgCorrectSide'", ImageView.class);
    imgCorrectSideView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a burst of
    // rapid taps on one of these views reaches onViewClicked only once.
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
    view = Utils.findRequiredView(source, R.id.img_business_licence, "field 'imgBusinessLicence' and method 'onViewClicked'");
    target.imgBusinessLicence = Utils.castView(view, R.id.img_business_licence, "field 'imgBusinessLicence'", ImageView.class);
    imgBusinessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etRemark has no click handler, so it is looked up by type directly, like the other plain
    // fields.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_isp, "field 'imgIsp' and method 'onViewClicked'");
    target.imgIsp = Utils.castView(view, R.id.img_isp, "field 'imgIsp'", ImageView.class);
    imgIspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ispLinear and tv1 to tv4 are only bound, with no listeners, so unbind just nulls them.
    target.ispLinear = Utils.findRequiredViewAsType(source, R.id.isp_linear, "field 'ispLinear'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyPhoneCradActivity target = this.target;
    // Copying target into a local first lets a repeated unbind be rejected with
    // IllegalStateException before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the old view tree.
    target.titleBar = null;
    target.etName = null;
    target.zlName = null;
    target.etLegalPerson = null;
    target.zlLegalPerson = null;
    target.zlPosition = null;
    target.etAddress = null;
    target.zlAddress = null;
    target.etPhone = null;
    target.zlPhone = null;
    target.imgCorrectSide = null;
    target.imgOppositeSide = null;
    target.imgBusinessLicence = null;
    target.btnSave = null;
    target.etRemark = null;
    target.imgIsp = null;
    target.ispLinear = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;

    // Each listener is removed before its saved reference is dropped, so these views can no longer
    // call back into the activity.
    imgCorrectSideView.setOnClickListener(null);
    imgCorrectSideView = null;
    imgOppositeSideView.setOnClickListener(null);
    imgOppositeSideView = null;
    imgBusinessLicenceView.setOnClickListener(null);
    imgBusinessLicenceView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    imgIspView.setOnClickListener(null);
    imgIspView = null;
  }
}
