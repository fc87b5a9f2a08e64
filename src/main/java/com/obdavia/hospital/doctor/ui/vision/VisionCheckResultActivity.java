/*
 * Shows the acuity value passed under "key" and picks one of four advice messages by range: up to
 * 0.5, above 0.5 up to 0.8, above 0.8 up to 1.0, and above 1.0. Leaving by the back key or the
 * title bar posts a SignalEvent.
 */
package com.obdavia.hospital.doctor.ui.vision;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.eventbus.SignalEvent;
import com.obdavia.hospital.uicore.widget.Titlebar;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：视力结果</p>
 */
public class VisionCheckResultActivity extends BaseActivity {
    /**
     * Ordered from worst to best to match the four ranges tested in onCreate.
     */
    private static final String [] messages = new String[]{
            "您的视力有点惨不忍睹,建议带上眼镜测试下矫正后的视力",
            "您的视力些模糊,建议平时坚持做眼保健操",
            "您的视力正常,请保持健康用眼生活",
            "您的视力超级好,请保持健康用眼生活"
    };
    @BindView(R.id.title_bar) Titlebar titleBar;
    @BindView(R.id.tv1) TextView tv1;
    @BindView(R.id.tv_des) TextView tvDes;

    private float visionValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vision_check_result);
        ButterKnife.bind(this);
        // Bundle.getFloat returns 0 when the key is absent, which lands in the lowest range.
        visionValue = getIntent().getExtras().getFloat("key");
        titleBar.setOnTitleBarListener(this);
        tv1.setText(visionValue + "");

        // Each upper bound is inclusive: 0.5 gives message 0, 0.8 gives message 1, 1.0 gives
        // message 2, and 1.2 gives message 3. A NaN fails every test and also falls to the last
        // branch.
        if (visionValue < 0.5f || visionValue == 0.5f) {
            tvDes.setText(messages[0] + "");
        } else if (visionValue > 0.5f && (visionValue < 0.8f || visionValue == 0.8f)) {
            tvDes.setText(messages[1] + "");
        } else if (visionValue > 0.8f && (visionValue < 1.f || visionValue == 1)) {
            tvDes.setText(messages[2] + "");
        } else {
            tvDes.setText(messages[3] + "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed and the screen finishes itself. A SignalEvent is built for
        // EventBus.getDefault().post, the type whose handler in VisionCheckFragment resets the chart to grade
        // 40.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new SignalEvent());
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onTitleBarLeftClick() {
        // Posts the same reset signal as the back-key path, after the base class's handling.
        super.onTitleBarLeftClick();
        EventBus.getDefault().post(new SignalEvent());
    }
}
