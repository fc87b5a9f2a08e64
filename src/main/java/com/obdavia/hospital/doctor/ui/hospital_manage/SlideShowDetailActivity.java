/*
 * Shows one slide-show entry's web page and lets the user add a slide through a separate web form
 * or delete this slide through SlideShowDeletePresenter, which reports back through showError or
 * showLoadingState. The SlideShow passed under "BUNDLE_SLIDE_SHOW" supplies the title and starting
 * url, and WebClient keeps url in step with each navigation. ChooserChromeClient sends every page
 * file-input request to the FileChooserCallback built in setupWebView. That callback stores the
 * WebView's ValueCallback in uriCallback or filePathCallback and opens the album/camera dialog.
 * The stored callback is later answered, then cleared, either with the picked Uri in
 * onActivityResult or with null in cancelPendingCallbacks.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.SlideShow;
import com.obdavia.hospital.core.presenter.hospital_manage.SlideShowDeletePresenter;
import com.obdavia.hospital.core.view.hospital_manage.HospitalManageView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.melvarex.base.util.FileUtils;
import com.melvarex.base.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SlideShowDetailActivity extends BaseActivity implements HospitalManageView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.btn_add)
    StateButton btnAdd;
    @BindView(R.id.btn_del)
    StateButton btnDel;
    @BindView(R.id.pg)
    ProgressBar pg;
    private String title;
    /**
     * Starts empty rather than null, so loadUrl still gets a string when the extras hold no
     * SlideShow.
     */
    private String url = "";
    private SlideShow slideShow;
    /**
     * Kept so onActivityResult can read the camera's output Uri from this intent's
     * MediaStore.EXTRA_OUTPUT extra.
     */
    private Intent pendingIntent;
    /**
     * The array form of the pending file request. At most one of this and uriCallback is answered
     * per result, and each is set to null once answered.
     */
    public ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> uriCallback;
    private SlideShowDeletePresenter presenter;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_show_detail);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        presenter=new SlideShowDeletePresenter(this);
        // Read from the cache once; its hospital id is put into the add-slide form URL.
        loginInfo = mCacheUtils.get(LoginInfo.class);

        // When this is null, title stays unset and url stays empty.
        slideShow = (SlideShow) getIntent().getExtras().getSerializable("BUNDLE_SLIDE_SHOW");
        if (slideShow != null) {
            title = slideShow.title;
            titleBar.setTitle(title);
            url = slideShow.url;
        }
        // Creates the FileUtils cache directory, including any missing parents, when it does not
        // exist yet.
        ensureCacheDir();
        setupWebView();
    }

    private void ensureCacheDir() {
        String cacheDir = FileUtils.getCacheDirPath();
        File cacheDirFile = new File(cacheDir);

        if (!cacheDirFile.exists()) {
            cacheDirFile.mkdirs();
        }
    }

    @OnClick({R.id.btn_add, R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Opens the add form in WebActivity for this login's hospital, with showflag=1 and
                // sharing hidden, instead of in this activity's WebView.
                String url = "http://hospital-admin.example/a/slideshow/slideshowProfile/mobileForm?hospitalId=" + loginInfo.getHospitalId() + "&showflag=1";
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_TITLE", "首页轮播图");
                bundle.putString("BUNDLE_URL", url);
                bundle.putBoolean("IS_HIDE_SHARE", true);
                go(WebActivity.class, bundle);
                break;
            case R.id.btn_del:
                // Confirming deletes by this slide's slideid. The presenter then calls
                // showLoadingState or showError. Cancelling does nothing.
                ConfirmDialog dialog = new ConfirmDialog(mContext);
                dialog.setTitleText("提示");
                dialog.setInfoText("是否删除该轮播图?");
                dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onSure() {
                        presenter.deleteSlideShow(slideShow.slideid);
                    }

                    @Override
                    public void onCancle() {

                    }
                });
                break;
        }
    }

    private void setupWebView() {
        webview.loadUrl(url);
        webview.setWebViewClient(new WebClient());
        // Both entry points store the WebView's callback before opening the dialog. Returning true
        // tells the WebView that the app will answer filePathCallback later.
        webview.setWebChromeClient(new ChooserChromeClient(new FileChooserCallback() {

            @Override
            public void onFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
                uriCallback = filePathCallback;
                showImageSourceDialog();
            }

            @Override
            public boolean onShowFileChooser2(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                SlideShowDetailActivity.this.filePathCallback = filePathCallback;
                showImageSourceDialog();
                return true;
            }
        }));

        WebSettings webSettings = webview.getSettings();
        // JavaScript is needed for the slide pages and the file inputs they open.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // allow mixed http/https content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Shows the presenter's error message as a toast and keeps the page open.
     */
    @Override
    public void showError(String message) {
        toast(message);

    }

    /**
     * Acts here as the delete-success callback: it toasts that deletion succeeded and closes the
     * screen.
     */
    @Override
    public void showLoadingState() {
        toast("删除成功");
        finishLayout();
    }

    private class WebClient extends WebViewClient {

        /**
         * Loads every navigation in this same WebView and records it in url. Returning true stops
         * the WebView from also loading the request itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.loadUrl(request.getUrl().toString());
                url = request.getUrl().toString();
            } else {
                webView.loadUrl(request.toString());
                url = request.toString();
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // the default handling cancels loads with certificate errors
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * The three openFileChooser overloads all end in the two-argument form, and a call without a
     * type passes an empty one. onShowFileChooser forwards to onShowFileChooser2, so every file
     * request reaches the activity's FileChooserCallback.
     */
    private class ChooserChromeClient extends WebChromeClient {

        private FileChooserCallback chooserCallback;

        public ChooserChromeClient(FileChooserCallback chooserCallback) {
            this.chooserCallback = chooserCallback;
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
            chooserCallback.onFileChooser(filePathCallback, acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            openFileChooser(uploadFile, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            return chooserCallback.onShowFileChooser2(webView, filePathCallback, fileChooserParams);
        }

        /**
         * 显示进度
         *
         * @param view
         * @param newProgress
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // For example, 40 shows the bar at 40, and 100 hides it until the next load reports
            // progress.
            if (newProgress == 100) {
                pg.setVisibility(View.GONE);
            } else {
                pg.setVisibility(View.VISIBLE);
                pg.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String mtitle) {
            super.onReceivedTitle(view, mtitle);
//            deal with the title of the web page
            if (!TextUtils.isEmpty(mtitle)) {
                // A blank page title leaves the previous title, such as the slide's own, in place.
                titleBar.setTitle(mtitle);
            }
        }
    }

    /**
     * Has one entry point for the single-Uri file request and one for the Uri-array request used
     * through onShowFileChooser.
     */
    public interface FileChooserCallback {

        public void onFileChooser(ValueCallback<Uri> filePathCallback, String acceptType);

        public boolean onShowFileChooser2(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    }

    /**
     * Closing the dialog without picking answers the pending file request with null, so the page
     * is not left waiting for a file.
     */
    private class CancelListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            cancelPendingCallbacks();
        }
    }

    /**
     * 显示选择的对话框
     */
    public void showImageSourceDialog() {
        // Item 0 opens the album and item 1 opens the camera. Their request codes, 0 and 1, are
        // what onActivityResult uses to tell the two results apart.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setOnCancelListener(new CancelListener());
        builder.setTitle("请选择操作");
        builder.setItems(new String[]{"相册", "拍照"},
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // On Marshmallow and later, a missing read permission answers the request
                        // with null and asks for permissions. The user must then tap the file
                        // field again, because the callback is already spent.
                        if (item == 0) {
                            if (PermissionUtils.isMarshmallowOrLater()) {
                                if (!PermissionUtils.hasPermission(SlideShowDetailActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                                    Toast.makeText(mContext, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                                    cancelPendingCallbacks();
                                    requestStoragePermissions();
                                    return;
                                }
                            }
                            try {
                                // A failure to build or start the intent also answers the pending
                                // request with null, so it is not left open.
                                pendingIntent = FileUtils.getAlbumIntent();
                                startActivityForResult(pendingIntent, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                                cancelPendingCallbacks();
                            }
                        } else {
                            // The camera checks write access first and then the camera permission.
                            // Either one missing ends the request the same way as the album
                            // branch.
                            if (PermissionUtils.isMarshmallowOrLater()) {
                                if (!PermissionUtils.hasPermission(SlideShowDetailActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                    Toast.makeText(mContext, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                                    cancelPendingCallbacks();
                                    requestStoragePermissions();
                                    return;
                                } else {
                                    if (!PermissionUtils.hasPermission(SlideShowDetailActivity.this, "android.permission.CAMERA")) {
                                        Toast.makeText(mContext, "请去\"设置\"中开启本应用的相机权限", Toast.LENGTH_SHORT).show();
                                        cancelPendingCallbacks();
                                        requestStoragePermissions();
                                        return;
                                    }
                                }
                            }
                            try {
                                // Stored before starting, because the camera does not return the
                                // picture in the result intent; its EXTRA_OUTPUT Uri is read back
                                // later.
                                pendingIntent = FileUtils.getCameraIntent();
                                startActivityForResult(pendingIntent, 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, "请去\"设置\"中开启本应用的相机和图片媒体访问权限", Toast.LENGTH_SHORT).show();
                                cancelPendingCallbacks();
                            }
                        }
                    }
                });
        builder.show();
    }

    /**
     * Hands the picked picture to the page's file field: the album returns it in data, and the
     * camera wrote it to the file that pendingIntent named. A cancelled pick gives the page nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            cancelPendingCallbacks();
            return;
        }
        // For example, requestCode 0 takes the album's Uri from data.getData(), and any other code
        // takes the EXTRA_OUTPUT Uri from pendingIntent.
        Uri picture = requestCode == 0 ? data.getData() : (Uri) pendingIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (uriCallback != null) {
            uriCallback.onReceiveValue(picture);
            uriCallback = null;
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[]{picture});
            filePathCallback = null;
        }
    }

    /**
     * Answers the pending file request with null and clears it. With neither callback set it does
     * nothing; with both set, only uriCallback is answered.
     */
    private void cancelPendingCallbacks() {
        if (uriCallback != null) {
            uriCallback.onReceiveValue(null);
            uriCallback = null;
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * Asks for all three permissions at once under request code 101, whichever one was missing.
     * Below Marshmallow it does nothing.
     */
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> requestedPermissions = new ArrayList<>();
            requestedPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            requestedPermissions.add("android.permission.READ_EXTERNAL_STORAGE");
            requestedPermissions.add("android.permission.CAMERA");
            PermissionUtils.requestPermissions(this, 101, requestedPermissions);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's own teardown runs after the activity's.
        if(presenter!=null){
            presenter.onDestroy();
        }
    }
}
