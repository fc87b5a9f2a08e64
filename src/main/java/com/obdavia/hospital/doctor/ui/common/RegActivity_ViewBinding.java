/*
 * Wires the registration screen's views into a RegActivity: each required view is looked up under
 * the source view, cast to its declared type and stored in the activity's field. The back area,
 * send-code button, register button and scan image get debounced click listeners that all call the
 * activity's onViewClicked. The five text fields get focus listeners that all call its
 * onFocusChange, so those two handlers must tell the views apart themselves. Views that carry a
 * listener are also kept here so that unbind can detach the listeners after nulling the activity's
 * fields.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  /**
   * Holds the view behind rlBack only so unbind can remove its click listener; every field below
   * ending in Click or Focus follows the same pattern.
   */
  private View rlBackClick;

  private View etPhoneFocus;

  private View etIdentifyFocus;

  private View btnSendCodeClick;

  private View etPwdFocus;

  private View etPwdAgainFocus;

  private View btnRegClick;

  private View etInviteFocus;

  private View imgScanClick;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set, or a
   * required lookup fails and ButterKnife throws with the description string naming the missing
   * field.
   */
  public RegActivity_ViewBinding(RegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is missing from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, so a double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and cast in one call and are not kept in this object.
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onFocusChange'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    etPhoneFocus = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // The View argument is cast to EditText before the call and the focus flag is passed
        // through unchanged; the same forwarding is repeated for every text field.
        target.onFocusChange(Utils.castParam(p0, "onFocusChange", 0, "onFocusChange", 0, EditText.class), p1);
      }
    });
    // Divider lines are bound as plain View, so no type check is made.
    target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
    target.ivIdentify = Utils.findRequiredViewAsType(source, R.id.iv_identify, "field 'ivIdentify'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_identify, "field 'etIdentify' and method 'onFocusChange'");
    target.etIdentify = Utils.castView(view, R.id.et_identify, "field 'etIdentify'", EditText.class);
    etIdentifyFocus = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(Utils.castParam(p0, "onFocusChange", 0, "onFocusChange", 0, EditText.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    // Declared as StateButton, so the layout must use that widget class for this id or the cast
    // fails.
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", StateButton.class);
    btnSendCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineIdentify = Utils.findRequiredView(source, R.id.line_identify, "field 'lineIdentify'");
    target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'onFocusChange'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
    etPwdFocus = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(Utils.castParam(p0, "onFocusChange", 0, "onFocusChange", 0, EditText.class), p1);
      }
    });
    target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
    target.ivPwdAgain = Utils.findRequiredViewAsType(source, R.id.iv_pwd_again, "field 'ivPwdAgain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_pwd_again, "field 'etPwdAgain' and method 'onFocusChange'");
    target.etPwdAgain = Utils.castView(view, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    etPwdAgainFocus = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(Utils.castParam(p0, "onFocusChange", 0, "onFocusChange", 0, EditText.class), p1);
      }
    });
    target.linePwdAgain = Utils.findRequiredView(source, R.id.line_pwd_again, "field 'linePwdAgain'");
    view = Utils.findRequiredView(source, R.id.btn_reg, "field 'btnReg' and method 'onViewClicked'");
    target.btnReg = Utils.castView(view, R.id.btn_reg, "field 'btnReg'", StateButton.class);
    btnRegClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_invite, "field 'etInvite' and method 'onFocusChange'");
    target.etInvite = Utils.castView(view, R.id.et_invite, "field 'etInvite'", EditText.class);
    etInviteFocus = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(Utils.castParam(p0, "onFocusChange", 0, "onFocusChange", 0, EditText.class), p1);
      }
    });
    target.lineInvite = Utils.findRequiredView(source, R.id.line_invite, "field 'lineInvite'");
    view = Utils.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'onViewClicked'");
    target.imgScan = Utils.castView(view, R.id.img_scan, "field 'imgScan'", ImageView.class);
    imgScanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is nulled before clearing, so a second unbind finds null and throws rather than
    // clearing twice.
    RegActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.rlBack = null;
    target.ivPhone = null;
    target.etPhone = null;
    target.linePhone = null;
    target.ivIdentify = null;
    target.etIdentify = null;
    target.btnSendCode = null;
    target.lineIdentify = null;
    target.ivPwd = null;
    target.etPwd = null;
    target.linePwd = null;
    target.ivPwdAgain = null;
    target.etPwdAgain = null;
    target.linePwdAgain = null;
    target.btnReg = null;
    target.etInvite = null;
    target.lineInvite = null;
    target.imgScan = null;

    // Each retained view loses its listener, since the listener objects capture the activity and
    // would otherwise keep it reachable from the view.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    etPhoneFocus.setOnFocusChangeListener(null);
    etPhoneFocus = null;
    etIdentifyFocus.setOnFocusChangeListener(null);
    etIdentifyFocus = null;
    btnSendCodeClick.setOnClickListener(null);
    btnSendCodeClick = null;
    etPwdFocus.setOnFocusChangeListener(null);
    etPwdFocus = null;
    etPwdAgainFocus.setOnFocusChangeListener(null);
    etPwdAgainFocus = null;
    btnRegClick.setOnClickListener(null);
    btnRegClick = null;
    etInviteFocus.setOnFocusChangeListener(null);
    etInviteFocus = null;
    imgScanClick.setOnClickListener(null);
    imgScanClick = null;
  }
}
