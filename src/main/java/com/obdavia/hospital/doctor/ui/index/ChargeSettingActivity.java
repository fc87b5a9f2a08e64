/*
 * Charge settings screen: two rows lead to the image-text and video consultation setup screens,
 * and two labels show whether each service is enabled. The labels are refreshed in onResume from
 * the cached LoginInfo, so they are read again every time the screen returns to the front.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;

/**
 * 收费设置
 */
public class ChargeSettingActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.image_consult_linear)
    LinearLayout imageConsultLinear;
    @BindView(R.id.video_consult_linear)
    LinearLayout videoConsultLinear;
    @BindView(R.id.tv_image_text)
    TextView tvImageText;
    @BindView(R.id.tv_video)
    TextView tvVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_setting);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
    }


    @OnClick({R.id.image_consult_linear, R.id.video_consult_linear})
    public void onViewClicked(View view) {
        // Both rows share this handler, which is registered through the binding class, and the
        // view id picks the screen to open.
        switch (view.getId()) {
            case R.id.image_consult_linear:
                go(ImageTxtConsultSetActivity.class);
                break;
            case R.id.video_consult_linear:
                go(VideoConsultSetActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginInfo loginInfo = mCacheUtils.get(LoginInfo.class);
        // Only the values "0" and "1" change a label; any other value leaves the label's previous
        // text, such as its layout default.
        if ("0".equals(loginInfo.video)) {
            tvVideo.setText("未开通");
        } else if ("1".equals(loginInfo.video)) {
            tvVideo.setText("已开通");
        }

        if ("0".equals(loginInfo.graphic)) {
            tvImageText.setText("未开通");
        } else if ("1".equals(loginInfo.graphic)) {
            tvImageText.setText("已开通");
        }
    }
}
