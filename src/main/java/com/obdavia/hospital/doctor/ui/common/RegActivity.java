/*
 * Registers an account from phone number, verification code, password and optional invite code,
 * then starts a login. Requesting a code first fetches a register key; getRegisterKeySuccess
 * decrypts the returned payload, stores identifying and registerKey, asks the presenter to send
 * the code and starts a 60-second resend lockout. Registering validates the form and hashes the
 * inputs together with deviceId and registerKey into recordKey. On registerSuccess a login is
 * started, and its callbacks save the token, phone and doctor id before opening the next screen.
 * Because registerKey enters the hash, it should be fetched or restored from cache before
 * registering.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.LoginResult;
import com.obdavia.hospital.core.entry.RegisterKeyBean;
import com.obdavia.hospital.core.presenter.common.LoginPresenter;
import com.obdavia.hospital.core.presenter.common.RegisterPresenter;
import com.obdavia.hospital.core.view.common.RegisterView;
import com.obdavia.hospital.core.view.common.LoginView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.me.QrScanActivity;
import com.obdavia.hospital.doctor.utils.RSAEncrypt;
import com.obdavia.hospital.doctor.utils.Base64Codec;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.gyf.barlibrary.ImmersionBar;
import com.melvarex.base.util.PreferenceUtils;
import com.melvarex.base.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class RegActivity extends BaseActivity implements RegisterView, LoginView {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_identify)
    EditText etIdentify;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.et_invite)
    EditText etInvite;
    @BindView(R.id.img_scan)
    ImageView imgScan;
    @BindView(R.id.btn_reg)
    StateButton btnReg;
    @BindView(R.id.btn_send_code)
    StateButton btnSendCode;
    @BindView(R.id.iv_identify)
    ImageView ivIdentify;
    @BindView(R.id.line_identify)
    View lineIdentify;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.line_pwd)
    View linePwd;
    @BindView(R.id.iv_pwd_again)
    ImageView ivPwdAgain;
    @BindView(R.id.line_pwd_again)
    View linePwdAgain;
    @BindView(R.id.line_invite)
    View lineInvite;

    private CountDownTimer mTimer;
    private RegisterPresenter registerPresenter;
    private LoginPresenter mLoginPresenter;
    /**
     * registerKey and identifying come from the register-key response or from the cached
     * RegisterKeyBean, and keep their initial value until one of those supplies them.
     */
    private String registerKey = "";
    private String deviceId = "";
    private String recordKey = "";
    /**
     * Decrypted payload passed with identifying to sendCode; unlike the other key values it is not
     * restored from cache.
     */
    private String encrypted = "";
    private String identifying = "";
    private LoginInfo mLoginInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        initStatusBar();
        registerPresenter = new RegisterPresenter(this);
        mLoginPresenter = new LoginPresenter(this);
        mLoginInfo = mCacheUtils.get(LoginInfo.class);
        // The device id is read once here and reused in both the recordKey digest and the register
        // call.
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        deviceId = tm.getDeviceId();
        // A bean cached by an earlier getRegisterKeySuccess restores identifying and registerKey,
        // so reopening this screen still lets the user register with a code already sent.
        RegisterKeyBean data = mCacheUtils.get(RegisterKeyBean.class);
        if (data != null) {
            identifying = data.identifying;
            registerKey = data.registerKey;
        }
    }

    /**
     * 初始化沉浸式状态栏
     */
    private void initStatusBar() {
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarColor(R.color.colorAccent)
                    .statusBarDarkFont(false)
                    .flymeOSStatusBarFontColor(R.color.colorPrimary)
                    .init();
        }
    }

    @OnClick({R.id.rl_back, R.id.btn_send_code, R.id.img_scan, R.id.btn_reg})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_back:
                finishLayout();
                break;
            case R.id.btn_send_code:
                //发送验证码
                if (!TextUtils.isEmpty(getPhone())) {
                    registerPresenter.getRegisterKey();
                } else {
                    toast("请输入手机号码");
                }
                break;
            case R.id.img_scan:
                //扫描二维码
                bundle = new Bundle();
                // The scanner is told which result code to reply with, and onActivityResult then
                // requires it together with REQ_INVITE_CODE.
                bundle.putInt("FROM_TYPE", RES_INVITE_CODE);
                goForResult(QrScanActivity.class, REQ_INVITE_CODE, bundle);
                break;
            case R.id.btn_reg:
                if (isRegisterAvaliable()) {
                    // Fields are joined in a fixed order (phone, password, code, invite code,
                    // device id, register key, then the constant suffix) and the digest is
                    // upper-cased; changing any field or the order gives a different recordKey.
                    recordKey = AppUtils.digest(
                            getPhone() + getPassword() + getCode() + getInviteCode()
                                    + deviceId + registerKey + "YOUR_RECORD_KEY_SALT").toUpperCase();
                    registerPresenter.register(recordKey, deviceId, registerKey);
                }
                break;
            default:
                break;
        }
    }

    private void setCountDown() {
        // Sixty seconds in one-second ticks; integer division shows whole seconds, so 59400 ms
        // remaining reads as 59, and only onFinish re-enables the button with its original label.
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSendCode.setText(millisUntilFinished / 1000 + "秒");
                btnSendCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                btnSendCode.setText("" + getString(R.string.send_identifying_code));
                btnSendCode.setEnabled(true);
            }
        }.start();
    }

    @OnFocusChange({R.id.et_phone, R.id.et_pwd, R.id.et_pwd_again, R.id.et_identify, R.id.et_invite})
    void onFocusChange(EditText et, boolean b) {
        switch (et.getId()) {
            case R.id.et_phone:
                if (b) {
                    ivPhone.setImageResource(R.drawable.name_on);
                    linePhone.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    ivPhone.setImageResource(R.drawable.name_off);
                    linePhone.setBackgroundColor(getResources().getColor(R.color.colorLine));
                }
                break;
            case R.id.et_pwd:
                if (b) {
                    ivPwd.setImageResource(R.drawable.password_on);
                    linePwd.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    ivPwd.setImageResource(R.drawable.password_off);
                    linePwd.setBackgroundColor(getResources().getColor(R.color.colorLine));
                }
                break;
            case R.id.et_pwd_again:
                if (b) {
                    ivPwdAgain.setImageResource(R.drawable.password_on);
                    linePwdAgain.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    ivPwdAgain.setImageResource(R.drawable.password_off);
                    linePwdAgain.setBackgroundColor(getResources().getColor(R.color.colorLine));
                }
                break;
            case R.id.et_identify:
                if (b) {
                    ivIdentify.setImageResource(R.drawable.code_on);
                    lineIdentify.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    ivIdentify.setImageResource(R.drawable.code_off);
                    lineIdentify.setBackgroundColor(getResources().getColor(R.color.colorLine));
                }
                break;
            case R.id.et_invite:
                if (b) {
                    lineInvite.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    lineInvite.setBackgroundColor(getResources().getColor(R.color.colorLine));
                }
                break;
        }
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etIdentify.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return etPwd.getText().toString().trim();
    }

    @Override
    public String getInviteCode() {
        return etInvite.getText().toString().trim();
    }

    @Override
    public void loginSuccess(LoginResult result) {
        // Only the token is stored here; phone and doctor id are stored in getLoginInfoSuccess.
        PreferenceUtils.put(RegActivity.this, PreferenceUtils.ValueType.STRING, "TOKEN", result.token);
    }

    @Override
    public void getLoginInfoSuccess(LoginInfo loginInfo) {
        PreferenceUtils.put(RegActivity.this, PreferenceUtils.ValueType.STRING, "PHONE", getPhone());
        PreferenceUtils.put(RegActivity.this, PreferenceUtils.ValueType.STRING, "DOCTOR_ID", loginInfo.doctorId);
        // A set hospitalId opens the main screen, otherwise the user must first choose a hospital;
        // either way the login info is cached and this screen closes.
        if (loginInfo != null && loginInfo.hospitalId != null) {
            go(MainActivity.class);
        } else {
            go(ChooseHospitalActivity.class);
        }
        mCacheUtils.put(loginInfo);
        finish();
    }

    @Override
    public void registerSuccess() {
        // A successful registration immediately starts a login through the second presenter, whose
        // results arrive in loginSuccess and getLoginInfoSuccess.
        mLoginPresenter.login();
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
    public void getRegisterKeySuccess(RegisterKeyBean data) {
        try {
            List<Byte> lb = new ArrayList<>();
            // The payload is Base64-decoded and then decrypted with the public key built from the
            // embedded key string; a failure in decoding, key loading or decryption lands in the
            // catch below, and no code is requested.
            byte[] dec = RSAEncrypt.decrypt(RSAEncrypt.loadPublicKeyByStr("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDhrb9VhaF9MM/T3uyZhCALCUbU7ShnumC92UCp04MPDU6/ddbLG+nZR80XqgQ4D3kWMH4X5MOb18tqhDTpDHLQt1E05tE0SGwfA0XgvppL7uYv+4qNYKEixZNvAHX/Z9rzh8jBTPswYDvL/EDTmTy+kZcqSypNRaFik8McNX4H8wIDAQAB"), Base64Codec.decode(data.encrypted));
            // keep only bytes above 1, dropping the padding left by decryption
            for (byte b : dec) {
                // Java bytes are signed, so this test also drops every byte from 0x80 upward,
                // leaving only values from 0x02 to 0x7F in the resulting string.
                if (b > 1) {
                    lb.add(b);
                }
            }
            byte[] bytes = new byte[lb.size()];
            for (int i = 0; i < lb.size(); i++) {
                bytes[i] = lb.get(i);
            }
            // The payload, identifying and registerKey are replaced and the bean cached together,
            // and only then is the code requested and the resend countdown started.
            encrypted = new String(bytes, "utf-8");
            identifying = data.identifying;
            registerKey = data.registerKey;
            mCacheUtils.put(data);
            registerPresenter.sendCode(identifying, encrypted);
            setCountDown();
        } catch (Exception e) {
            e.printStackTrace();
            toast("发送验证码错误,请稍后再试");
        }
    }

    @Override
    public void sendCodeSuccess() {
        toast("发送成功");
    }

    private boolean isRegisterAvaliable() {
        // Checks run in order, and the first failure shows its message and returns false: phone
        // present and valid, password 6 to 20 characters, code exactly 6 characters, confirmation
        // matching. A 5-character password, for example, fails at the length check before the code
        // is looked at. The invite code is never checked.
        if (getPhone().equals("")) {
            toast("手机号码不能为空");
        } else if (!AppUtils.isMobileNumber(getPhone())) {
            toast("请输入正确的手机号");
        } else if (getPassword().equals("")) {
            toast("密码不能为空");
        } else if (getPassword().length() < 6) {
            toast("密码不能少于6个字符");
        } else if (getPassword().length() > 20) {
            toast("密码不能大于20个字符");
        } else if (getCode().equals("") || getCode().length() != 6) {
            toast("验证码错误");
        } else if (!getPassword().equals(etPwdAgain.getText().toString().trim())) {
            toast("确认密码不一致");
            // Only the confirmation field is cleared on a mismatch; the first password is kept.
            etPwdAgain.setText("");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registerPresenter != null) registerPresenter.onDestroy();
        if (mLoginPresenter != null) mLoginPresenter.onDestroy();
        // Cancelling the timer stops ticks from updating the send button after the screen is gone.
        if (mTimer != null) mTimer.cancel();
    }

    public static final String QR_RES = "QR_RES";
    /**
     * 0X101 and 0X102 are 257 and 258; the request code marks the scan launch, and the result code
     * is the one the scan screen must return along with the scanned text.
     */
    public static final int REQ_INVITE_CODE = 0X101;
    public static final int RES_INVITE_CODE = 0X102;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match and other results are ignored; data is then expected to carry
        // extras with the scanned text under QR_RES, which fills the invite field.
        if (requestCode == REQ_INVITE_CODE && resultCode == RES_INVITE_CODE) {
            Bundle bundle = data.getExtras();
            String toResult = bundle.getString(QR_RES);
            etInvite.setText(toResult);
        }
    }
}
