/*
 * Binds ForgetPwdActivity's views to its fields and wires two kinds of listener. Clicks on back,
 * send code and submit go to onViewClicked. Focus changes on the four input fields go to
 * onFocusChange, with the view cast to EditText. unbind nulls every field and then detaches each
 * listener with the same setter that attached it.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is nulled by unbind, and the null marks the binding as cleared.
   */
  private ForgetPwdActivity target;

  /**
   * These views are kept only so unbind can remove their listeners: click listeners on three of
   * them and focus listeners on the four edit texts.
   */
  private View viewRlBack;

  private View viewEtPhone;

  private View viewEtIdentify;

  private View viewBtnSendCode;

  private View viewEtPwd;

  private View viewEtPwdAgain;

  private View viewBtnSubmit;

  /**
   * Looks up views from the window's decor view, so the content view must already be set.
   */
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a wrong view type throws with the quoted field
   * name.
   */
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onFocusChange'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    viewEtPhone = view;
    // Focus listeners are not debounced, so every focus gain and loss is forwarded. castParam
    // checks that the view is an EditText, which lets onFocusChange take EditText directly.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(Utils.<EditText>castParam(v, "onFocusChange", 0, "onFocusChange", 0, EditText.class), hasFocus);
      }
    });
    // The underline views are stored as plain View with no cast, because only their background
    // color is changed.
    target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
    target.ivIdentify = Utils.findRequiredViewAsType(source, R.id.iv_identify, "field 'ivIdentify'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_identify, "field 'etIdentify' and method 'onFocusChange'");
    target.etIdentify = Utils.castView(view, R.id.et_identify, "field 'etIdentify'", EditText.class);
    viewEtIdentify = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(Utils.<EditText>castParam(v, "onFocusChange", 0, "onFocusChange", 0, EditText.class), hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", StateButton.class);
    viewBtnSendCode = view;
    // Send code and submit use the same debounced click path as back, so onViewClicked must tell
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineIdentify = Utils.findRequiredView(source, R.id.line_identify, "field 'lineIdentify'");
    target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'onFocusChange'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
    viewEtPwd = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(Utils.<EditText>castParam(v, "onFocusChange", 0, "onFocusChange", 0, EditText.class), hasFocus);
      }
    });
    target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
    target.ivPwdAgain = Utils.findRequiredViewAsType(source, R.id.iv_pwd_again, "field 'ivPwdAgain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_pwd_again, "field 'etPwdAgain' and method 'onFocusChange'");
    target.etPwdAgain = Utils.castView(view, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    viewEtPwdAgain = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(Utils.<EditText>castParam(v, "onFocusChange", 0, "onFocusChange", 0, EditText.class), hasFocus);
      }
    });
    target.linePwdAgain = Utils.findRequiredView(source, R.id.line_pwd_again, "field 'linePwdAgain'");
    // Submit is the last lookup, so by now every field the activity reads in checkForm is
    // assigned.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", StateButton.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are detached; afterwards the activity holds no view
    // references.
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
    target.btnSubmit = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    // Focus-wired views are cleared with setOnFocusChangeListener(null), and click-wired views
    // with setOnClickListener(null).
    viewEtPhone.setOnFocusChangeListener(null);
    viewEtPhone = null;
    viewEtIdentify.setOnFocusChangeListener(null);
    viewEtIdentify = null;
    viewBtnSendCode.setOnClickListener(null);
    viewBtnSendCode = null;
    viewEtPwd.setOnFocusChangeListener(null);
    viewEtPwd = null;
    viewEtPwdAgain.setOnFocusChangeListener(null);
    viewEtPwdAgain = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
