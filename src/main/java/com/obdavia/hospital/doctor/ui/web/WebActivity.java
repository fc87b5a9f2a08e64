/*
 * Hosts a WebView under a title bar, with a progress bar and a share action, all configured from
 * the launching intent's extras. onCreate copies the extras into protected fields, which
 * subclasses may overwrite after calling super. The share listener reads title and url when
 * clicked, so those overwrites reach the shared text. Back steps through web history unless
 * CAN_BACK is false.
 */
package com.obdavia.hospital.doctor.ui.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ShareDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;

/**
 * 网页：BUNDLE_TITLE 标题，BUNDLE_URL 地址，BUNDLE_DES 分享描述，IS_HIDE_SHARE 隐藏分享，
 * CAN_BACK 为 false 时返回键直接关闭页面而不在网页中后退
 */
public class WebActivity extends BaseActivity {
    protected Titlebar titleBar;
    protected WebView webview;
    protected ProgressBar pg;
    protected String title;
    protected String url;
    private boolean canBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        titleBar = (Titlebar) findViewById(R.id.title_bar);
        webview = (WebView) findViewById(R.id.webview);
        pg = (ProgressBar) findViewById(R.id.pg);
        titleBar.setOnTitleBarListener(this);
        title = getIntent().getStringExtra("BUNDLE_TITLE");
        url = getIntent().getStringExtra("BUNDLE_URL");
        // Missing CAN_BACK defaults to true, so back walks web history.
        canBack = getIntent().getBooleanExtra("CAN_BACK", true);
        titleBar.setTitle(title);
        if (getIntent().getBooleanExtra("IS_HIDE_SHARE", false)) {
            titleBar.setRightInfo(null);
        }
        webview.getSettings().setJavaScriptEnabled(true);
        // 页面内的跳转留在本页面中打开
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new ProgressWebChromeClient());
        // A missing or empty URL leaves the page blank, so a subclass can load its own after
        // super.onCreate.
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    /**
     * 分享：选择分享方式后以系统分享发送标题、描述和地址
     */
    @Override
    public void onTitleBarRightClick() {
        final ShareDialog dialog = new ShareDialog(this);
        dialog.setListener(new ShareDialog.OnShareListener() {
            @Override
            public void shareTo(int item) {
                dialog.dismiss();
                // BUNDLE_DES is read at share time; with des "Hi" and url "u" the text is "Hi\nu",
                // and without a description it is just "u".
                String des = getIntent().getStringExtra("BUNDLE_DES");
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
                intent.putExtra(Intent.EXTRA_TEXT, (TextUtils.isEmpty(des) ? "" : des + "\n") + url);
                startActivity(Intent.createChooser(intent, title));
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // When canBack is false, back closes the screen even if the page has history.
        if (canBack && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown; nothing uses it afterwards.
        webview.destroy();
        super.onDestroy();
    }

    private class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only 100 hides the bar; any lower value shows it again, so the next page load brings
            // it back.
            if (newProgress == 100) {
                pg.setVisibility(View.GONE);
            } else {
                pg.setVisibility(View.VISIBLE);
                pg.setProgress(newProgress);
            }
        }
    }
}
