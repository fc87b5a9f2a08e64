/*
 * Shows the community page in the shared web screen. super.onCreate first sets up the views and
 * loads any BUNDLE_URL, then this code replaces the title and, when the cached app config has a
 * community address, the url and page.
 */
package com.obdavia.hospital.doctor.ui.web;

import android.os.Bundle;
import android.text.TextUtils;

import com.obdavia.hospital.core.entry.AppConfigUrlResult;

/**
 * 圈子：打开配置中的社区地址（communityUrl），返回时以 RESULT_OK 通知首页恢复之前的底部导航
 */
public class CircleWebActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the result first means every way of leaving this screen reports RESULT_OK.
        setResult(RESULT_OK);
        title = "圈子";
        titleBar.setTitle(title);
        AppConfigUrlResult appConfig = mCacheUtils.get(AppConfigUrlResult.class);
        // If the config, its communityUrl or service_url is missing, whatever super loaded from
        // BUNDLE_URL stays, and url keeps that value for sharing.
        if (appConfig != null && appConfig.communityUrl != null
                && !TextUtils.isEmpty(appConfig.communityUrl.service_url)) {
            url = appConfig.communityUrl.service_url;
            webview.loadUrl(url);
        }
    }
}
