/*
 * Runs the forgot-password screen, where the user enters a phone number, a verification code and a
 * new password twice. The activity hands the form to RegisterPresenter2 through the
 * RegisterKeyView getters. Tapping send code asks the presenter for a key. showRegisterKey
 * decrypts that key with an embedded RSA public key, returns it through verifyCode and starts a
 * 60-second countdown on the button. Tapping submit calls sendRegister only after checkForm
 * passes, and focus changes swap each field's icon and underline color.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.RegisterKeyBean;
import com.obdavia.hospital.core.presenter.common.RegisterPresenter2;
import com.obdavia.hospital.core.view.common.RegisterKeyView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.utils.Base64Codec;
import com.obdavia.hospital.doctor.utils.RSAEncrypt;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.gyf.barlibrary.ImmersionBar;
import com.melvarex.base.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：忘记密码</p>
 */
public class ForgetPwdActivity extends BaseActivity implements RegisterKeyView {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.iv_identify)
    ImageView ivIdentify;
    @BindView(R.id.et_identify)
    EditText etIdentify;
    @BindView(R.id.btn_send_code)
    StateButton btnSendCode;
    @BindView(R.id.line_identify)
    View lineIdentify;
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
     * Created in onCreate, and released in onDestroy through its own onDestroy.
     */
    private RegisterPresenter2 presenter;
    /**
     * Null until the first key has been decrypted. It is cancelled in onDestroy so later ticks
     * stop touching the button.
     */
    private CountDownTimer countDownTimer;
    /**
     * The decrypted key and the identifier last passed to verifyCode. Both stay empty until
     * showRegisterKey succeeds.
     */
    private String decryptedKey = "";
    private String identifyingId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // Binding must follow setContentView so the annotated views exist in the layout.
        ButterKnife.bind(this);
        initImmersionBar();
        presenter = new RegisterPresenter2(this);
    }

    /**
     * 设置沉浸式
     */
    private void initImmersionBar() {
        // Status bar styling is applied only where ImmersionBar reports dark-font support; other
        // devices keep the default bar.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarColor(R.color.colorAccent)
                    .statusBarDarkFont(false)
                    .flymeOSStatusBarFontColor(R.color.colorPrimary)
                    .init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer stays null if no code was ever requested, hence the check before cancelling.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @OnClick({R.id.rl_back, R.id.btn_send_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finishLayout();
                break;
            case R.id.btn_send_code:
                // This only requests the key. The countdown starts later in showRegisterKey, so a
                // failed request leaves the button enabled.
                presenter.loadRegisterKey();
                break;
            case R.id.btn_submit:
                if (checkForm()) {
                    presenter.sendRegister();
                }
                break;
        }
    }

    /**
     * 表单校验
     */
    private boolean checkForm() {
        // Checks run in order and stop at the first failure, each with one toast: empty phone, bad
        // phone format, empty password, password length outside 6 to 20 after trimming, code not
        // exactly 6 characters, and confirmation mismatch. For example, a valid phone with
        // password "abc12" fails on length 5 and returns false.
        if (getKeyValue().equals("")) {
            toast("手机号码不能为空");
            return false;
        } else if (!AppUtils.isPhoneNumber(getKeyValue())) {
            toast("请输入正确的手机号");
            return false;
        } else if (getKeyName().equals("")) {
            toast("密码不能为空");
            return false;
        } else if (getKeyName().length() < 6) {
            toast("密码不能少于6个字符");
            return false;
        } else if (getKeyName().length() > 20) {
            toast("密码不能大于20个字符");
            return false;
        } else if (getKeyCode().equals("") || getKeyCode().length() != 6) {
            toast("验证码错误");
            return false;
        } else if (!getKeyName().equals(etPwdAgain.getText().toString().trim())) {
            toast("确认密码不一致");
            // On a mismatch only the confirmation field is cleared, and the first password is
            // kept.
            etPwdAgain.setText("");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // The timer runs 60,000 ms with 1,000 ms ticks, and each tick shows the whole seconds
        // left: 45,300 ms gives 45300 / 1000 = 45. The button stays disabled while ticking and is
        // re-enabled with the original label on finish.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUnitFinished) {
                btnSendCode.setText(millisUnitFinished / 1000 + "秒");
                btnSendCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                btnSendCode.setText("" + getString(R.string.send_identifying_code));
                btnSendCode.setEnabled(true);
            }
        }.start();
    }

    @OnFocusChange({R.id.et_phone, R.id.et_pwd, R.id.et_pwd_again, R.id.et_identify})
    void onFocusChange(EditText editText, boolean hasFocus) {
        switch (editText.getId()) {
            case R.id.et_phone:
                if (hasFocus) {
                    ivPhone.setImageResource(R.drawable.name_on);
                    linePhone.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    ivPhone.setImageResource(R.drawable.name_off);
                    linePhone.setBackgroundColor(getResources().getColor(R.color.colorLine));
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
            case R.id.et_identify:
                if (hasFocus) {
                    ivIdentify.setImageResource(R.drawable.code_on);
                    lineIdentify.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    ivIdentify.setImageResource(R.drawable.code_off);
                    lineIdentify.setBackgroundColor(getResources().getColor(R.color.colorLine));
                }
                break;
        }
    }

    /**
     * The presenter reads the form through these getters: the phone here, the code in getKeyCode
     * and the new password in getKeyName. Each value is trimmed of surrounding whitespace.
     */
    @Override
    public String getKeyValue() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getKeyCode() {
        return etIdentify.getText().toString().trim();
    }

    @Override
    public String getKeyName() {
        return etPwd.getText().toString().trim();
    }

    @Override
    public void clearForm() {
        toast("找回密码成功");
        finishLayout();
    }

    @Override
    public void showRegisterKey(RegisterKeyBean response) {
        try {
            // The server's response.encrypted is Base64-decoded and then decrypted with the public
            // key parsed from the embedded string.
            byte[] decryptedText = RSAEncrypt.decrypt(RSAEncrypt.loadPublicKeyByStr("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDhrb9VhaF9MM/T3uyZhCALCUbU7ShnumC92UCp04MPDU6/ddbLG+nZR80XqgQ4D3kWMH4X5MOb18tqhDTpDHLQt1E05tE0SGwfA0XgvppL7uYv+4qNYKEixZNvAHX/Z9rzh8jBTPswYDvL/EDTmTy+kZcqSypNRaFik8McNX4H8wIDAQAB"), // 服务器的公钥
                    Base64Codec.decode(response.encrypted));

            // Keeps only bytes greater than 1. Java bytes are signed, so 0, 1 and every value from
            // 0x80 up are left out. For example, {0, 1, 'a', 'b'} becomes "ab".
            List<Byte> byteList = new ArrayList<>();
            for (byte b : decryptedText) {
                if (b > 1) {
                    byteList.add(b);
                }
            }
            byte[] b = new byte[byteList.size()];
            for (int i = 0; i < byteList.size(); i++) {
                b[i] = byteList.get(i);
            }
            // The filtered bytes are read as UTF-8 to form the key string.
            decryptedKey = new String(b, "utf-8"); // 解密所得的密钥字符串
            //将解密得到的key送回服务器判断
            identifyingId = response.identifying;
            // The identifier and the decrypted key are sent back together. The countdown starts
            // only if this call returns without throwing.
            presenter.verifyCode(identifyingId, decryptedKey);
            //开始倒计时
            startCountDown();
        } catch (Exception e) {
            // Any failure in decoding, decryption or verification ends here with a toast and no
            // countdown, so the user can tap send code again at once.
            e.printStackTrace();
            toast("发送验证码错误,请稍后再试");
        }
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }
}
