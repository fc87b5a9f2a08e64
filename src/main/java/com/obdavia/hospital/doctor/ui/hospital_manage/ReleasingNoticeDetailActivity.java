/*
 * Displays one notice. onCreate reads it from the extras, sets the title and date, and loads its
 * url into a WebView whose progress drives the ProgressBar. The right title click sets up a
 * confirm dialog whose confirm asks the presenter to delete by notice id, and
 * deleteReleasingNoticeSuccess closes the screen. When no notice arrives, onCreate stops early and
 * the right click returns at once.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.ReleasingNotice;
import com.obdavia.hospital.core.presenter.hospital_manage.ReleasingNoticesPresenter;
import com.obdavia.hospital.core.view.hospital_manage.ReleasingNoticeDetailView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.melvarex.base.util.ParseUtils;

/**
 * 说明:公告详情. Shows the notice NoticeManagerActivity passes under "BUNDLE_RELEASING_NOTICE";
 * the title bar's right text deletes it, and NoticeManagerActivity reloads its list on return.
 */
public class ReleasingNoticeDetailActivity extends BaseActivity implements ReleasingNoticeDetailView {

    private ReleasingNoticesPresenter presenter;
    /**
     * Null when the extra is missing; onTitleBarRightClick checks it before anything else.
     */
    private ReleasingNotice notice;
    private ProgressBar pg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_releasing_notice_detail);
        Titlebar titleBar = (Titlebar) findViewById(R.id.title_bar);
        TextView tvTime = (TextView) findViewById(R.id.tv_time);
        WebView webview = (WebView) findViewById(R.id.webview);
        pg = (ProgressBar) findViewById(R.id.pg);
        titleBar.setOnTitleBarListener(this);
        presenter = new ReleasingNoticesPresenter(this);

        notice = (ReleasingNotice) getIntent().getExtras().getSerializable("BUNDLE_RELEASING_NOTICE");
        // Returning early leaves the title, date and web view at their layout defaults.
        if (notice == null) {
            return;
        }
        titleBar.setTitle(TextUtils.isEmpty(notice.title) ? "" : notice.title);
        tvTime.setText(ParseUtils.formatDate(notice.time, "yyyy-MM-dd"));
        webview.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides once loading reports 100 and reappears at any later progress below
                // that.
                pg.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                pg.setProgress(newProgress);
            }
        });
        if (!TextUtils.isEmpty(notice.url)) {
            webview.loadUrl(notice.url);
        } else {
            // Without a url nothing loads, so no progress callback would ever hide the bar.
            pg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTitleBarRightClick() {
        if (notice == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setTitleText("提示");
        dialog.setInfoText("是否删除该公告?");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onSure() {
                // Deletes by the notice's id. The result arrives through
                // deleteReleasingNoticeSuccess or showError.
                presenter.deleteReleasingNotices(notice.id);
            }

            @Override
            public void onCancle() {

            }
        });
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void deleteReleasingNoticeSuccess() {
        toast("删除成功");
        finishLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
