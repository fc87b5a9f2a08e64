/*
 * Binds the password change screen's views to the activity. The three password inputs get focus
 * listeners that forward to onFocusChange, and the submit button gets a debounced click listener
 * calling onViewClicked. The binding keeps those four views itself so unbind, which may run only
 * once, can clear the activity's fields and then remove the listeners.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Kept only for unbind, which needs the view after the activity's own field has been nulled.
   */
  private View etOriginPwdView;

  private View etPwdView;

  private View etPwdAgainView;

  private View btnSubmitView;

  /**
   * Searches from the decor view, so setContentView must have run first.
   */
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Titlebar.class);
    target.ivOriginPwd = Utils.findRequiredViewAsType(source, R.id.iv_origin_pwd, "field 'ivOriginPwd'", ImageView.class);
    // The description names both the field and the method, so a missing view reports what binding
    // depended on it.
    view = Utils.findRequiredView(source, R.id.et_origin_pwd, "field 'etOriginPwd' and method 'onFocusChange'");
    target.etOriginPwd = Utils.castView(view, R.id.et_origin_pwd, "field 'etOriginPwd'", EditText.class);
    etOriginPwdView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // castParam checks that the focused view is an EditText before passing it on;
        // onFocusChange then branches on its id.
        target.onFocusChange(Utils.castParam(v, "onFocusChange", 0, "onFocusChange", 0, EditText.class), hasFocus);
      }
    });
    // A plain View is enough here because only its background colour is changed, so no type check
    // is needed.
    target.lineOriginPwd = Utils.findRequiredView(source, R.id.line_origin_pwd, "field 'lineOriginPwd'");
    target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'onFocusChange'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
    etPwdView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(Utils.castParam(v, "onFocusChange", 0, "onFocusChange", 0, EditText.class), hasFocus);
      }
    });
    target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
    target.ivPwdAgain = Utils.findRequiredViewAsType(source, R.id.iv_pwd_again, "field 'ivPwdAgain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_pwd_again, "field 'etPwdAgain' and method 'onFocusChange'");
    target.etPwdAgain = Utils.castView(view, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    etPwdAgainView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(Utils.castParam(v, "onFocusChange", 0, "onFocusChange", 0, EditText.class), hasFocus);
      }
    });
    target.linePwdAgain = Utils.findRequiredView(source, R.id.line_pwd_again, "field 'linePwdAgain'");
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", StateButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument because only one view is wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A repeated unbind throws, since target was already nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivOriginPwd = null;
    target.etOriginPwd = null;
    target.lineOriginPwd = null;
    target.ivPwd = null;
    target.etPwd = null;
    target.linePwd = null;
    target.ivPwdAgain = null;
    target.etPwdAgain = null;
    target.linePwdAgain = null;
    target.btnSubmit = null;

    // Clearing the focus listeners releases the activity they capture, even if the views outlive
    // the binding.
    etOriginPwdView.setOnFocusChangeListener(null);
    etOriginPwdView = null;
    etPwdView.setOnFocusChangeListener(null);
    etPwdView = null;
    etPwdAgainView.setOnFocusChangeListener(null);
    etPwdAgainView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
