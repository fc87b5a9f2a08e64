/*
 * Reads an EduArticle from the intent, asks ArticlePresenter for its share URL, and loads that URL
 * in a JavaScript-enabled WebView with a progress bar. The same URL is what the send button
 * forwards, with the title, to EduArticleSelectPatientActivity, so sending waits until
 * showShareUrl has run. The collected flag starts from the intent's article type and is flipped
 * only in showLoadingState, keeping the button text and the next request's operation in step.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.EduArticle;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.ShareUrl;
import com.obdavia.hospital.core.presenter.index.ArticlePresenter;
import com.obdavia.hospital.core.view.index.ShareView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;

/**
 * 患教文章详情: shows the article's page and lets the doctor collect it (or cancel the collection
 * when opened from the collection list, article type 2) and send it to patients.
 */
public class ArticleDetailActivity extends BaseActivity implements ShareView {

    public static final String EXTRA_ARTICLE = "BUNDLE_ARTICLE";

    Titlebar titleBar;
    WebView webview;
    ProgressBar pg;
    StateButton btnCollect;
    StateButton btnSend;

    private ArticlePresenter presenter;
    private EduArticle article;
    private LoginInfo loginInfo;
    private String url;
    private boolean collected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        article = (EduArticle) getIntent().getSerializableExtra(EXTRA_ARTICLE);
        // The default 1 applies when the extra is missing, so only an explicit 2 starts the screen
        // as already collected.
        collected = getIntent().getIntExtra(PatientEduArticleListActivity.articleTypeKey, 1) == 2;
        btnCollect.setText(collected ? "取消收藏" : "收藏");
        titleBar.setTitle(article.title);
        loginInfo = mCacheUtils.get(LoginInfo.class);

        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at exactly 100 and shows again if a later page load reports less.
                pg.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                pg.setProgress(newProgress);
            }
        });
        presenter = new ArticlePresenter(this);
        presenter.loadArticleShareUrl(article.articleId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_collect:
                // Operation 0 is sent to cancel and 1 to collect, chosen from the current flag;
                // the flag itself changes only once showLoadingState is called.
                presenter.operateArticle(loginInfo.doctorId, article.articleId, collected ? 0 : 1);
                break;
            case R.id.btn_send:
                // url stays null until the share URL arrives, and also if that request fails.
                if (url == null) {
                    toast("文章地址加载中");
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("BUNDlE_URL", url);
                bundle.putString("BUNDlE_TITLE", article.title);
                go(EduArticleSelectPatientActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showShareUrl(ShareUrl content) {
        url = content.url;
        webview.loadUrl(url);
    }

    /**
     * Called once the collect or cancel request has gone through.
     */
    @Override
    public void showLoadingState() {
        collected = !collected;
        btnCollect.setText(collected ? "取消收藏" : "收藏");
        toast(collected ? "收藏成功" : "已取消收藏");
    }

    @Override
    public void showShareError(String error) {
        // Share-URL errors use the progress display with the error text; hideLoadingState clears
        // it.
        showProg(error);
    }

    @Override
    public void hideLoadingState() {
        hideProg();
    }

    @Override
    public void showError(String err) {
        toast(err);
    }

    @Override
    protected void onDestroy() {
        webview.destroy();
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
