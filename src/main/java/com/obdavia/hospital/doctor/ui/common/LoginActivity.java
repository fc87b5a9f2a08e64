/*
 * Collects phone and password and lets LoginPresenter perform the login. loginSuccess stores the
 * token. getLoginInfoSuccess saves the phone and doctor id, caches the LoginInfo, and routes on
 * hospitalId. The static logout is the shared exit used by other screens: it wipes the cache and
 * token and clears the task.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.LoginResult;
import com.obdavia.hospital.core.presenter.common.LoginPresenter;
import com.obdavia.hospital.core.view.common.LoginView;
import com.obdavia.hospital.doctor.R;
import com.melvarex.base.util.PreferenceUtils;
import com.melvarex.base.util.SerializableCache;

/**
 * 登录页面：手机号和密码登录，登录后按是否已有医院进入选择医院页或主页
 */
public class LoginActivity extends BaseActivity implements LoginView, View.OnClickListener {
    private EditText etPhone;
    private EditText etPwd;
    private LoginPresenter mLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_reg).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        // 上次登录的手机号
        String phone = PreferenceUtils.get(this, "PHONE");
        // Prefills the phone saved by getLoginInfoSuccess on an earlier login. A null or empty
        // value leaves the field blank.
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
        mLoginPresenter = new LoginPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Both getters trim, so input made only of spaces counts as empty and the
                // presenter is not called.
                if (getPhone().equals("")) {
                    toast("手机号码不能为空");
                } else if (getPassword().equals("")) {
                    toast("密码不能为空");
                } else {
                    mLoginPresenter.login();
                }
                break;
            case R.id.tv_reg:
                go(RegActivity.class);
                break;
            case R.id.tv_forget_pwd:
                go(ForgetPwdActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return etPwd.getText().toString().trim();
    }

    @Override
    public void loginSuccess(LoginResult result) {
        // Only the token is stored here; navigation waits for getLoginInfoSuccess.
        PreferenceUtils.put(this, PreferenceUtils.ValueType.STRING, "TOKEN", result.token);
    }

    @Override
    public void getLoginInfoSuccess(LoginInfo loginInfo) {
        // The trimmed phone is saved only once the profile arrives, so onCreate prefills the last
        // successful login.
        PreferenceUtils.put(this, PreferenceUtils.ValueType.STRING, "PHONE", getPhone());
        PreferenceUtils.put(this, PreferenceUtils.ValueType.STRING, "DOCTOR_ID", loginInfo.doctorId);
        mCacheUtils.put(loginInfo);
        // A null or empty hospitalId means no hospital is bound yet, so the doctor picks one
        // first. In both cases this screen finishes, so back cannot return to it.
        if (TextUtils.isEmpty(loginInfo.hospitalId)) {
            go(ChooseHospitalActivity.class);
        } else {
            go(MainActivity.class);
        }
        finish();
    }

    @Override
    public void showProgress(String msg) {
        showProg(msg);
    }

    @Override
    public void hideProgress() {
        hideProg();
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter is only assigned at the end of onCreate.
        if (mLoginPresenter != null) mLoginPresenter.onDestroy();
    }

    /**
     * 退出登录：清除缓存的登录信息和token，回到登录页并关闭其他页面
     */
    public static void logout(Activity activity, SerializableCache cache) {
        cache.clear();
        // The token is overwritten with an empty string. PHONE and DOCTOR_ID are left in place, so
        // the login screen still prefills the phone.
        PreferenceUtils.put(activity, PreferenceUtils.ValueType.STRING, "TOKEN", "");
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task before LoginActivity
        // starts, so back cannot reach a logged-in screen. finish also closes the calling
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
