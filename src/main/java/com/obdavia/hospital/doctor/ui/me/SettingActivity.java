/*
 * Settings screen with two actions. The change-password row opens ChangePwdActivity. The logout
 * button builds a ConfirmDialog whose confirm callback calls LoginActivity.logout with this
 * activity and the cache utility.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;
import android.view.View;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.common.LoginActivity;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;

/**
 * 设置：修改密码、退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((Titlebar) findViewById(R.id.title_bar)).setOnTitleBarListener(this);
        findViewById(R.id.zl_change_pwd).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id. Only the two views registered in onCreate have this activity as
        // their listener.
        switch (view.getId()) {
            case R.id.zl_change_pwd:
                go(ChangePwdActivity.class);
                break;
            case R.id.btn_logout:
                // 确认后清除登录信息并回到登录页
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setTitleText("提示");
                dialog.setInfoText("确定退出登录？");
                dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onSure() {
                        // logout receives both the activity and mCacheUtils, so the cached login
                        // can be handled there. onCancle is empty, so cancelling changes nothing.
                        LoginActivity.logout(SettingActivity.this, mCacheUtils);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
            default:
                break;
        }
    }
}
