/*
 * Shows the notice that the account was signed in elsewhere. Both the login button and the back
 * key call LoginActivity.logout with the shared cache, which clears the session and restarts
 * LoginActivity in a fresh task.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.os.Bundle;
import android.view.View;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;

/**
 * 被踢下线提示：账号已在其他设备登录，确认后退出登录并回到登录页
 */
public class KickedOfflineActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kicked_offline);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.logout(KickedOfflineActivity.this, mCacheUtils);
            }
        });
    }

    /**
     * 返回键同样回到登录页，不回到已下线的页面
     */
    @Override
    public void onBackPressed() {
        // super is not called, so back does not just finish this screen; logout finishes it
        // instead.
        LoginActivity.logout(this, mCacheUtils);
    }
}
