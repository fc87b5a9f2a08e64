package com.obdavia.hospital.doctor.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.doctor.InviteBindPresenter;
import com.obdavia.hospital.core.view.common2.RefreshView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.common.RegActivity;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.melvarex.base.util.AppUtils;

/**
 * 扫一扫。Stand-in for the camera scan: a camera is a device, so the QR content is typed into a
 * text field instead of being decoded from camera frames; everything after the scan is the app's
 * own handling. Invite QR codes carry "invitecode-" before the code (see InvitationActivity).
 * FROM_TYPE RegActivity.RES_INVITE_CODE hands the code back to registration; any other value
 * binds the code to the logged-in doctor.
 */
public class QrScanActivity extends BaseActivity implements RefreshView {
    private static final String INVITE_PREFIX = "invitecode-";

    private EditText etCode;
    private int fromType;
    private InviteBindPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        ((Titlebar) findViewById(R.id.title_bar)).setOnTitleBarListener(this);
        etCode = (EditText) findViewById(R.id.et_code);
        fromType = getIntent().getIntExtra("FROM_TYPE", 257);
        presenter = new InviteBindPresenter(this);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScanned(etCode.getText().toString().trim());
            }
        });
    }

    /**
     * 处理扫描结果
     */
    private void onScanned(String result) {
        String code = result.startsWith(INVITE_PREFIX) ? result.substring(INVITE_PREFIX.length()) : result;
        if (code.equals("")) {
            toast("请扫描二维码");
        } else if (fromType == RegActivity.RES_INVITE_CODE) {
            // 注册页填入邀请码
            Intent data = new Intent();
            data.putExtra(RegActivity.QR_RES, code);
            setResult(RegActivity.RES_INVITE_CODE, data);
            finishLayout();
        } else if (result.startsWith(INVITE_PREFIX)) {
            String doctorId = mCacheUtils.get(LoginInfo.class).doctorId;
            presenter.bindInviteCode(doctorId, code,
                    AppUtils.digest(doctorId + code + "YOUR_RECORD_KEY_SALT").toUpperCase());
        } else {
            toast("无法识别的二维码");
        }
    }

    @Override
    public void refresh() {
        toast("绑定邀请码成功");
        finishLayout();
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.onDestroy();
    }
}
