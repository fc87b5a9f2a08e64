/*
 * Collects two text inputs, etWc and etHc, and once both are non-empty copies them unchanged into
 * a Health object sent to HealthToolsResultActivity under the key BIND_HEALTH. onCreate binds the
 * views, and the sb click runs the check and the hand-off.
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

public class whrActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.et_wc)
    EditText etWc;
    @BindView(R.id.et_hc)
    EditText etHc;
    @BindView(R.id.sb)
    StateButton sb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whr);
        ButterKnife.bind(this);

        titleBar.setOnTitleBarListener(this);
    }

    @OnClick(R.id.sb)
    public void onViewClicked() {
        if (validateInput()) {
            // The values stay strings; nothing is parsed here, so any non-empty text, numeric or
            // not, is passed on.
            Health health = new Health();
            health.wc = etWc.getText().toString();
            health.hc = etHc.getText().toString();
            // Every Health sent from this screen carries the fixed type value 7.
            health.type = 7;

            Bundle bundle = new Bundle();
            bundle.putSerializable("BIND_HEALTH", health);
            go(HealthToolsResultActivity.class, bundle);
        }
    }

    /**
     * etWc is checked first, so with both fields empty only its prompt is shown.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(etWc.getText().toString())) {
            toast("请填写腰围");
            return false;
        }
        if (TextUtils.isEmpty(etHc.getText().toString())) {
            toast("请填写臀围");
            return false;
        }
        return true;
    }
}
