/*
 * Shows a menu of health-check tiles and opens the matching check screen when one is tapped.
 * onCreate binds the views and registers the activity with the title bar. onViewClicked then reads
 * the extras the activity was started with and forwards them to the chosen screen, so context
 * passed in here reaches the blood pressure, blood sugar, heart-rate, vital-capacity and hearing
 * screens.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.heartrate;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.healthcheck.Hearling.HearlingCheckActivity;
import com.obdavia.hospital.doctor.ui.healthcheck.bloodCheck.BloodPressRecordActivity;
import com.obdavia.hospital.doctor.ui.healthcheck.bloodCheck.BloodSuagrRecordActivity;
import com.obdavia.hospital.doctor.ui.vision.VisionActivity;
import com.obdavia.hospital.doctor.ui.vitalCapacity.VitalCapacityActivity;
import com.obdavia.hospital.uicore.widget.ImageText;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class HealthMonitoringActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.it_pressure)
    ImageText itPressure;
    @BindView(R.id.it_sugar)
    ImageText itSugar;
    @BindView(R.id.it_heart_rate)
    ImageText itHeartRate;
    @BindView(R.id.it_vision)
    ImageText itVision;
    @BindView(R.id.it_vc)
    ImageText itVc;
    @BindView(R.id.it_hear)
    ImageText itHear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_monitoring);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // call sets.
        ButterKnife.bind(this);

        titleBar.setOnTitleBarListener(this);


    }

    @OnClick({R.id.it_pressure, R.id.it_sugar, R.id.it_heart_rate, R.id.it_vision, R.id.it_vc, R.id.it_hear})
    public void onViewClicked(View view) {
        //如果有跳转过来到bundle就继续传递下去
        Bundle bundle = getIntent().getExtras();

        // When the activity was started without extras, getExtras returns null and each target is
        // opened with no bundle.
        switch (view.getId()) {
            case R.id.it_pressure:
                if (bundle != null) {
                    go(BloodPressRecordActivity.class, bundle);
                } else {
                    go(BloodPressRecordActivity.class);
                }
                break;
            case R.id.it_sugar:
                if (bundle != null) {
                    go(BloodSuagrRecordActivity.class, bundle);
                } else {
                    go(BloodSuagrRecordActivity.class);
                }
                break;
            case R.id.it_heart_rate:
                if (bundle != null) {
                    go(HeartRateCheckActivity.class, bundle);
                } else {
                    go(HeartRateCheckActivity.class);
                }
                break;
            case R.id.it_vision:
                // The vision screen is opened without the extras, even when some were passed in.
                go(VisionActivity.class);
                break;
            case R.id.it_vc:
                if (bundle != null) {
                    go(VitalCapacityActivity.class, bundle);
                } else {
                    go(VitalCapacityActivity.class);
                }
                break;
            case R.id.it_hear:
                if (bundle != null) {
                    go(HearlingCheckActivity.class, bundle);
                } else {
                    go(HearlingCheckActivity.class);
                }
                break;
        }
    }
}
