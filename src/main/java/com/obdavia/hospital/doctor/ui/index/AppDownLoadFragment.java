/*
 * Asks AppUpdatePresenter for the latest app update as soon as the view exists, and turns the
 * returned download URL into text plus a black QR bitmap. A forced update is shown the same way as
 * an ordinary one, and a missing update or URL leaves the QR image unset with a placeholder text.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarex.base.qr.core.QrCodeUtil;
import com.melvarex.base.qr.zxing.QrCodeEncoder;
import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.ApkUpdate;
import com.obdavia.hospital.core.presenter.common.AppUpdatePresenter;
import com.obdavia.hospital.core.view.common.ApkUpdateView;
import com.obdavia.hospital.doctor.R;

/**
 * 医院指南 - APP下载: a QR code of the app's current download link, as the update check returns it.
 */
public class AppDownLoadFragment extends BaseFragment implements ApkUpdateView {

    private ImageView ivQr;
    private TextView tvUrl;
    private AppUpdatePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_app_download, container, false);
        ivQr = (ImageView) root.findViewById(R.id.iv_qr);
        tvUrl = (TextView) root.findViewById(R.id.tv_url);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new AppUpdatePresenter(this);
        presenter.checkUpdate();
    }

    @Override
    public void showApkUpdate(ApkUpdate update) {
        // A null update and an empty url both stop here, so nothing is encoded without a URL.
        if (update == null || TextUtils.isEmpty(update.url)) {
            tvUrl.setText("暂无下载地址");
            return;
        }
        tvUrl.setText(update.url);
        // dp2px converts 200dp to pixels for the current screen, so the size passed to the encoder
        // keeps the same physical size across densities.
        ivQr.setImageBitmap(QrCodeEncoder.encode(update.url, QrCodeUtil.dp2px(activity, 200F), Color.BLACK));
    }

    @Override
    public void showForceUpdate(ApkUpdate update) {
        showApkUpdate(update);
    }

    @Override
    public void showError(String err) {
        showToast(err);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
