/*
 * Shows a bank payment page for an advice order inside a WebView. onCreate reads the serialized
 * AdviceOrderResult from the intent. When one is present, it asks AdvicePayPresenter to pay it for
 * the cached login's hospital. The reply arrives in showPayWayResult, which POSTs the returned pay
 * info to the bank gateway. A WebChromeClient mirrors page load progress on the progress bar.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.AdviceOrderResult;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.PayWayResult;
import com.obdavia.hospital.core.presenter.common.AdvicePayPresenter;
import com.obdavia.hospital.core.view.common.PayWayView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

import org.apache.http.util.EncodingUtils;

/**
 * 建行二维码支付
 */
public class JhQrPayActivity extends BaseActivity implements PayWayView {
  @BindView(R.id.title_bar)
  Titlebar titleBar;
  @BindView(R.id.webview)
  WebView webview;
  @BindView(R.id.pg)
  ProgressBar pg;
  /**
   * The intent extra key under which a caller must put the serialized order.
   */
  public static String ORDER_RESULT_KEY = "BUNDLE_ORDER_RESULT";
  private AdviceOrderResult orderResult;
  private AdvicePayPresenter presenter;
  private LoginInfo loginInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_jh_pay_web);
    ButterKnife.bind(this);
    titleBar.setOnTitleBarListener(this);
    presenter = new AdvicePayPresenter(this);
    loginInfo = mCacheUtils.getObject(LoginInfo.class);
    webview.getSettings().setJavaScriptEnabled(true);
    // A plain WebViewClient keeps page navigation inside this WebView instead of passing links to
    // another app.
    webview.setWebViewClient(new WebViewClient());
    webview.setWebChromeClient(new ProgressWebChromeClient());
    orderResult = (AdviceOrderResult) getIntent().getExtras()
        .getSerializable(ORDER_RESULT_KEY);
    // If the extra is missing, no payment is requested and the WebView stays empty.
    if (orderResult != null) {
      presenter.payAdvice(orderResult, loginInfo.hospitalId);
    }
  }

  @Override
  public void showError(String msg) {
    toast(msg);
  }

  @Override
  public void showPayWayResult(PayWayResult payWayResult) {
    //加载页面
    webview.postUrl("https://ibsbjstar.ccb.com.cn/CCBIS/ccbMain",
        EncodingUtils.getBytes("CCB_IBSVersion=V6" + "&" + payWayResult.payInfo, "UTF-8"));
  }

  @Override
  public void showMessage(String message) {
    showProg(message);
  }

  @Override
  public void showLoading() {
    hideProg();
  }

  private class ProgressWebChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      // At 100 the bar is hidden; any lower value shows it at that value. For example, 40 leaves
      // it visible at 40.
      if (newProgress == 100) {
        //网页加载完成
        pg.setVisibility(View.GONE);
      } else {
        //加载中
        pg.setVisibility(View.VISIBLE);
        pg.setProgress(newProgress);
      }
    }
  }
}
