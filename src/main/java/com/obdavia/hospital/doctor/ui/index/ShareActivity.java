/*
 * Shows the hospital name on two share entries and requests a share link for the hospital when
 * created. The first entry opens MsgShareActivity. The second opens WebActivity with the hospital
 * name as title and the fetched link, but only after showShareUrl has stored a non-empty URL.
 * Errors from the request are shown as a toast.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.ShareUrl;
import com.obdavia.hospital.core.presenter.index.ShareUrlPresenter;
import com.obdavia.hospital.core.view.index.ShareUrlView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class ShareActivity extends BaseActivity implements ShareUrlView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.msg_share_linear1)
    LinearLayout msgShareLinear1;
    @BindView(R.id.msg_share_linear2)
    LinearLayout msgShareLinear2;
    @BindView(R.id.tv_hospital_name1)
    TextView tvHospitalName1;
    @BindView(R.id.tv_hospital_name2)
    TextView tvHospitalName2;

    private LoginInfo loginInfo;
    private ShareUrlPresenter presenter;
    private ShareUrl shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleBar.setOnTitleBarListener(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        // Shows empty text when getHospitalName() is empty or null.
        tvHospitalName1.setText(TextUtils.isEmpty(loginInfo.getHospitalName()) ? "" : loginInfo.hospitalName);
        tvHospitalName2.setText(TextUtils.isEmpty(loginInfo.getHospitalName()) ? "" : loginInfo.hospitalName);
        presenter = new ShareUrlPresenter(this);
        // The result arrives later through showShareUrl; until then shareUrl stays null.
        presenter.loadShareUrl(loginInfo.getHospitalId());
    }

    @OnClick({R.id.msg_share_linear1, R.id.msg_share_linear2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msg_share_linear1:
                go(MsgShareActivity.class);
                break;
            case R.id.msg_share_linear2:
                // A tap before the link has loaded, or with an empty link, does nothing.
                if (shareUrl != null && !TextUtils.isEmpty(shareUrl.url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_TITLE", loginInfo.getHospitalName());
                    bundle.putString("BUNDLE_URL", shareUrl.url);
                    go(WebActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showShareUrl(ShareUrl shareUrl) {
        // Only stored; it is used on the next tap of the second entry.
        this.shareUrl = shareUrl;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter, which holds this view.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
