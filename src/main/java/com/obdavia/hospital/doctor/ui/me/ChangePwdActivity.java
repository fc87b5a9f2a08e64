/*
 * Password change screen for the logged-in doctor. onCreate binds the views, then creates a
 * presenter with this activity as its ProfileView. Focus changes on the three password fields swap
 * each field's icon and underline colour. Pressing submit runs local checks and only then asks the
 * presenter to change the password. The presenter reports back through showError or submitProfile,
 * which shows a success toast and closes the screen.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.doctor.ChangePasswordPresenter;
import com.obdavia.hospital.core.view.common2.ProfileView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class ChangePwdActivity extends BaseActivity implements ProfileView {

  @BindView(R.id.title_bar)
  Titlebar titleBar;
  @BindView(R.id.iv_origin_pwd)
  ImageView ivOriginPwd;
  @BindView(R.id.et_origin_pwd)
  EditText etOriginPwd;
  @BindView(R.id.line_origin_pwd)
  View lineOriginPwd;
  @BindView(R.id.iv_pwd)
  ImageView ivPwd;
  @BindView(R.id.et_pwd)
  EditText etPwd;
  @BindView(R.id.line_pwd)
  View linePwd;
  @BindView(R.id.iv_pwd_again)
  ImageView ivPwdAgain;
  @BindView(R.id.et_pwd_again)
  EditText etPwdAgain;
  @BindView(R.id.line_pwd_again)
  View linePwdAgain;
  @BindView(R.id.btn_submit)
  StateButton btnSubmit;

  /**
   * Created in onCreate and released in onDestroy; it receives this activity as the view it
   * reports to.
   */
  private ChangePasswordPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_pwd);
    // Must follow setContentView, since binding searches the already-inflated layout and throws if
    // a view is missing.
    ButterKnife.bind(this);
    presenter = new ChangePasswordPresenter(this);
    titleBar.setOnTitleBarListener(this);
  }

  @OnFocusChange({R.id.et_origin_pwd, R.id.et_pwd, R.id.et_pwd_again})
  void onFocusChange(EditText view, boolean hasFocus) {
    // Each field has its own icon and underline, so the id picks which pair to switch: the accent
    // colour while focused, the line colour otherwise.
    switch (view.getId()) {
      case R.id.et_origin_pwd:
        if (hasFocus) {
          ivOriginPwd.setImageResource(R.drawable.password_on);
          lineOriginPwd.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else {
          ivOriginPwd.setImageResource(R.drawable.password_off);
          lineOriginPwd.setBackgroundColor(getResources().getColor(R.color.colorLine));
        }
        break;
      case R.id.et_pwd:
        if (hasFocus) {
          ivPwd.setImageResource(R.drawable.password_on);
          linePwd.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else {
          ivPwd.setImageResource(R.drawable.password_off);
          linePwd.setBackgroundColor(getResources().getColor(R.color.colorLine));
        }
        break;
      case R.id.et_pwd_again:
        if (hasFocus) {
          ivPwdAgain.setImageResource(R.drawable.password_on);
          linePwdAgain.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else {
          ivPwdAgain.setImageResource(R.drawable.password_off);
          linePwdAgain.setBackgroundColor(getResources().getColor(R.color.colorLine));
        }
        break;
    }
  }

  @OnClick(R.id.btn_submit)
  public void onViewClicked() {
    // When a check fails, validateForm has already shown the reason, so nothing is sent.
    if (validateForm()) {
      presenter.changePassword();
    }
  }

  @Override
  public void showError(String s) {
    toast(s);
  }

  // Returns the logged-in doctor's id.
  @Override
  public String getUserName() {
    return mCacheUtils.get(LoginInfo.class).doctorId;
  }

  // Returns the new password.
  @Override
  public String getAvatarUrl() {
    return etPwd.getText().toString().trim();
  }

  // Returns the current (original) password.
  @Override
  public String getPhone() {
    return etOriginPwd.getText().toString().trim();
  }

  // Called when the password was changed successfully.
  @Override
  public void submitProfile() {
    toast("修改密码成功");
    finishLayout();
  }

  /**
   * Checks run in order and stop at the first failure, which gets its own toast. The new password
   * must be 6 to 20 characters after trimming. For example, "abc12" fails the length check, and
   * "abcdef" with a confirmation of "abcdeg" fails the match check.
   */
  private boolean validateForm() {
    boolean valid = false;

    if (getPhone().equals("")) {
      toast("原密码不能为空");
    } else if (getAvatarUrl().equals("")) {
      toast("密码不能为空");
    } else if (getAvatarUrl().length() < 6) {
      toast("密码不能少于6个字符");
    } else if (getAvatarUrl().length() > 20) {
      toast("密码不能大于20个字符");
    } else if (!getAvatarUrl().equals(etPwdAgain.getText().toString().trim())) {
      toast("确认密码不一致");
      // Only the confirmation field is cleared on a mismatch; the new password stays as typed.
      etPwdAgain.setText("");
    } else {
      valid = true;
    }
    return valid;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Guards the case where onCreate did not reach the presenter's creation.
    if (presenter != null) {
      presenter.onDestroy();
    }
  }
}
