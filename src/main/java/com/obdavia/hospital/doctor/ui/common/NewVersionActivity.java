/*
 * Shows whether a newer app build exists and drives its download and install. onCreate reads the
 * function name from the launching intent, records the installed version name and starts a silent
 * update check. The presenter is built with this activity as its ApkUpdateView, so it can answer
 * through showApkUpdate, showForceUpdate and showError. Pressing the update button runs a normal
 * check. When a newer version is offered, an UpdateDialog is prepared whose confirm action
 * downloads or installs the APK, and downloadHandler feeds download progress into that same
 * dialog, so the dialog field must be set before progress messages arrive.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.app.DownloadManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.ApkDownloadData;
import com.obdavia.hospital.core.entry.ApkUpdate;
import com.obdavia.hospital.core.presenter.common.AppUpdatePresenter;
import com.obdavia.hospital.core.view.common.ApkUpdateView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.update.ApkUpdateHelper;
import com.obdavia.hospital.doctor.update.UpdateDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.melvarex.base.util.PreferenceUtils;

public class NewVersionActivity extends BaseActivity implements ApkUpdateView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.iv_nurse)
    ImageView ivNurse;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.btn_update)
    StateButton btnUpdate;
    private UpdateDialog updateDialog;
    private String currentVersion;
    private DownloadManager downloadManager;
    private AppUpdatePresenter updatePresenter;
    private String functionName;

    /**
     * Extras key under which callers pass the feature name; it is read in onCreate and used both
     * as the title and in the force-update message.
     */
    public static String functionNameKey = "BUNDLE_FUNCTION_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_version);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        // getExtras() returns null when the intent carries no extras, so this screen must always
        // be started with a bundle, even when the name itself is absent.
        functionName = getIntent().getExtras().getString(functionNameKey);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // Installed version name, the baseline that showApkUpdate compares offered versions
        // against.
        currentVersion = ApkUpdateHelper.getVersionName(this);
        updatePresenter = new AppUpdatePresenter(this);
        updatePresenter.checkUpdateSilently();
        if (!TextUtils.isEmpty(functionName)) {
            titleBar.setTitle(functionName);
        }
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showApkUpdate(final ApkUpdate update) {
        // A null result or a hint of "0" ends handling silently, with no toast and no dialog.
        if (update == null || "0".equals(update.hint)) {
            return;
        }
        final String url = update.url;
        final String code = update.code;
        // The offered version is stored in the helper's static field before the comparison, so it
        // is recorded even when no update follows.
        ApkUpdateHelper.cachedVersionName = code;
        // Zero or below takes the branch that toasts that the app is already current; any positive
        // result builds the dialog.
        if (ApkUpdateHelper.compareVersion(code, currentVersion) <= 0) {
            toast("已是最新版");
        } else {
            updateDialog = new UpdateDialog(this);
            updateDialog.setTitleText(update.appName + " v" + code);
            // Release notes arrive pipe-separated and split takes a regex, hence the escaped bar;
            // the loop joins parts with newlines but adds none after the last, so "Fix
            // login|Faster sync" becomes two lines.
            String[] contents = update.content.split("\\|");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < contents.length; i++) {
                stringBuffer.append(contents[i]);
                if (i != contents.length - 1) {
                    stringBuffer.append("\n");
                }
            }
            updateDialog.setInfoText(stringBuffer.toString());
            updateDialog.setListener(new UpdateDialog.UpdateDialogListener() {
                @Override
                public void onCancel() {
                    updateDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    // With no stored download id a download is started. Otherwise an already
                    // downloaded APK for this version is installed directly, and if its file
                    // cannot be found the download is started again.
                    if (PreferenceUtils.get(mContext, "APK_DOWNLOAD_ID") == null) {
                        ApkUpdateHelper.startDownload(downloadHandler, mContext, downloadManager, url, code);
                        toast("正在下载，请稍后..");
                    } else if (ApkUpdateHelper.getApkFile(mContext, code) != null) {
                        ApkUpdateHelper.installApk(mContext, code, Build.VERSION.SDK_INT);
                    } else {
                        toast("正在下载，请稍后..");
                        ApkUpdateHelper.startDownload(downloadHandler, mContext, downloadManager, url, code);
                    }
                    // Every confirm branch dismisses the dialog, while a started download keeps
                    // sending progress to downloadHandler.
                    updateDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showForceUpdate(ApkUpdate update) {
        if (update == null) {
            return;
        }
        // The version code is needed for the message text and the span offsets below, so an empty
        // code leaves the text unchanged.
        if (TextUtils.isEmpty(update.code)) {
            return;
        }
        try {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#119B22"));
            // A null function name becomes empty so that name.length() and the first span stay
            // valid; an empty name gives a zero-length first span.
            String name = functionName == null ? "" : functionName;
            String s = name + "功能需要更新\n到" + update.code + "版本才能使用";
            SpannableString spannableString = new SpannableString(s);
            spannableString.setSpan(colorSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The offset 8 skips the six characters before the line break, the line break and the
            // one character after it, so the second span covers exactly the version code; with
            // name "Chat" and code "2.1.0" it runs from 12 to 17.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#119B22")), name.length() + 8, name.length() + 8 + update.code.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_update)
    public void onViewClicked() {
        updatePresenter.checkUpdate();
    }

    /**
     * Created on the activity's thread, so messages are handled there; each message's obj must be
     * an ApkDownloadData, and updateDialog must already exist because max and progress are written
     * into it.
     */
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ApkDownloadData downloadData = (ApkDownloadData) msg.obj;
            updateDialog.setMaxProgress(downloadData.max);
            updateDialog.setProgress(downloadData.progress);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updatePresenter != null) updatePresenter.onDestroy();
        // Dropping queued messages keeps late progress updates from reaching the dialog once the
        // activity is destroyed.
        downloadHandler.removeCallbacksAndMessages(null);
    }
}
