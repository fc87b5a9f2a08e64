/*
 * Shows the heart-rate description layout; clicking tv_x calls finishLayout to leave. Binding runs
 * after setContentView because it looks views up in the inflated layout.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.heartrate;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.doctor.R;

public class HeartRateDesActivity extends BaseActivity {

    @BindView(R.id.tv_x)
    TextView tvX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_des);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_x)
    public void onViewClicked() {
        finishLayout();
    }
}
