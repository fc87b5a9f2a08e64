/*
 * Requests the hospital's share link through ShareUrlPresenter on creation. Once showShareUrl
 * delivers the link, it builds the text message from the cached login's hospital name and shows
 * it. The send button hands the message and the typed number to a messaging app. message stays
 * null until the link arrives, which lets send() tell a pending load from a ready one. The
 * presenter is released in onDestroy.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.ShareUrl;
import com.obdavia.hospital.core.presenter.index.ShareUrlPresenter;
import com.obdavia.hospital.core.view.index.ShareUrlView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

/**
 * Shares the hospital's page by text message: the message names the hospital and carries its share link, and
 * goes to the number typed in through the phone's messaging app.
 */
public class MsgShareActivity extends BaseActivity implements ShareUrlView {
    private TextView tvContent;
    private EditText etPhone;

    private LoginInfo loginInfo;
    private ShareUrlPresenter presenter;
    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_share);
        ((Titlebar) findViewById(R.id.title_bar)).setOnTitleBarListener(this);
        tvContent = findViewById(R.id.tv_content);
        etPhone = findViewById(R.id.et_phone);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        loginInfo = mCacheUtils.get(LoginInfo.class);
        presenter = new ShareUrlPresenter(this);
        // The link is requested for the hospital of the cached login, and loginInfo is used
        // without a null check here and again in showShareUrl.
        presenter.loadShareUrl(loginInfo.getHospitalId());
    }

    @Override
    public void showShareUrl(ShareUrl shareUrl) {
        // With an empty or null hospital name the message is a single space followed by the link.
        // Otherwise it is the name, a space, then the link.
        message = (TextUtils.isEmpty(loginInfo.getHospitalName()) ? "" : loginInfo.getHospitalName()) + " "
                + shareUrl.url;
        tvContent.setText(message);
    }

    private void send() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
        } else if (message == null) {
            toast("分享链接加载中");
        } else {
            // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the trimmed
            // number, and the sms_body extra prefills the text there.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
            intent.putExtra("sms_body", message);
            startActivity(intent);
        }
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
