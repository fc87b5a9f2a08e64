/*
 * Shows the splash layout, reads the cached login info and records a custom "onCreate" event with
 * StatService. After a two-second delay it opens the login, hospital choice or main screen, then
 * finishes itself.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.doctor.R;
import com.tencent.wxop.stat.StatService;

/**
 * 启动页面
 */
public class SplashActivity extends BaseActivity {
    private LoginInfo loginInfo;
    /**
     * Created with the main thread's looper here, so the delayed runnable runs on the UI thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        StatService.trackCustomEvent(this, "onCreate", "");
        jumpToNextPage();
    }

    @Override
    protected void onDestroy() {
        // Removing all pending callbacks stops the delayed navigation if the splash is destroyed
        // before two seconds pass.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 延时两秒跳转到登录页、选择医院页或者主页
     */
    private void jumpToNextPage() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // No cached login goes to login; a login with a null or empty hospitalId goes to
                // hospital choice; otherwise it goes to the main screen.
                if (loginInfo == null) {
                    go(LoginActivity.class);
                } else {
                    if (TextUtils.isEmpty(loginInfo.hospitalId)) {
                        go(ChooseHospitalActivity.class);
                    } else {
                        go(MainActivity.class);
                    }
                }
                // Finishing after navigation takes the splash out of the back stack.
                finish();
            }
        }, 2000);
    }
}
