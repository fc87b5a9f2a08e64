/*
 * Takes a heart rate and an age, checks that both were entered, and passes them in a Health object
 * to HealthToolsResultActivity. onCreate binds the views and registers the title bar listener. The
 * submit handler runs checkInputs before it builds the object.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.healthTools;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Health;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;

public class FbhrActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.et_heart_rate)
    EditText etHeartRate;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.sb)
    StateButton sb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fbhr);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
    }


    /**
     * Only the submit button is bound to this handler, so it takes no view argument.
     */
    @OnClick(R.id.sb)
    public void onViewClicked() {
        if (checkInputs()) {
            Health health = new Health();
            // Both values are copied as raw strings. This screen sets type to 5, and the object
            // travels under the key BIND_HEALTH.
            health.heart_rate = etHeartRate.getText().toString();
            health.age = etAge.getText().toString();
            health.type = 5;
            Bundle bun = new Bundle();
            bun.putSerializable("BIND_HEALTH", health);
            go(HealthToolsResultActivity.class, bun);
        }
    }

    /**
     * Toasts the first empty field, heart rate before age, and returns true only when neither is
     * empty.
     */
    private boolean checkInputs() {
        if (TextUtils.isEmpty(etHeartRate.getText().toString())) {
            toast("请填写心率");
        } else if (TextUtils.isEmpty(etAge.getText().toString())) {
            toast("请填写年龄");
        } else {
            return true;
        }
        return false;
    }

}
