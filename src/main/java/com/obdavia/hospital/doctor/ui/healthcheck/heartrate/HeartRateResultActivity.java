/*
 * Shows a camera reading and saves it. onCreate reads the rate and the optional patient from the
 * extras and fills in the name and the low/normal/high state. The save button sends the rate with
 * the matching level to HeartRateSavePresenter. On success, refreshServiceStatus opens the
 * history, forwarding the extras when a patient is present, and finishes.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.heartrate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.HeartRateSavePresenter;
import com.obdavia.hospital.core.view.index.ServiceStatusView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.SimpleEditDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.util.AppUtils;

/**
 * Result of a camera measurement: shows the rate passed under "BUNDLE_RESULT" with its state and
 * saves it, as a conventional (resting) measurement, for the patient under "BUNDLE_PATIENT" or
 * for the logged-in doctor; then opens the history.
 */
public class HeartRateResultActivity extends BaseActivity implements ServiceStatusView {

    private ZebraLayout zlName;
    /**
     * Kept so that the history screen receives the same patient extra after saving.
     */
    private Bundle extras;
    private Patient patient;
    private LoginInfo loginInfo;
    private HeartRateSavePresenter presenter;
    /**
     * Stays 0 when no extras arrive, which displays and saves as low.
     */
    private int result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_result);
        ((Titlebar) findViewById(R.id.title_bar)).setOnTitleBarListener(this);
        zlName = (ZebraLayout) findViewById(R.id.zl_name);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        presenter = new HeartRateSavePresenter(this);
        extras = getIntent().getExtras();
        if (extras != null) {
            result = extras.getInt("BUNDLE_RESULT");
            patient = (Patient) extras.getSerializable("BUNDLE_PATIENT");
        }
        if (patient != null) {
            // An empty real name falls back to the formatted mobile number.
            zlName.setRightInfo(TextUtils.isEmpty(patient.trueName) ? AppUtils.formatMobile(patient.mobile) : patient.trueName);
        } else {
            zlName.setRightInfo(TextUtils.isEmpty(loginInfo.trueName) ? AppUtils.formatMobile(loginInfo.mobile) : loginInfo.trueName);
        }
        ((TextView) findViewById(R.id.tv_data)).setText(result + "");
        // The same bounds as the hand input: 60 or less is low, above 90 is high.
        ((TextView) findViewById(R.id.tv_state)).setText(result <= 60 ? "偏低" : result <= 90 ? "正常" : "偏高");

        zlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleEditDialog inputDialog = new SimpleEditDialog(mContext) {
                    @Override
                    public String getTitle() {
                        return "请输入姓名";
                    }

                    @Override
                    public boolean validate(String value) {
                        // Every value passes here; save checks for an empty name.
                        return true;
                    }
                };
                inputDialog.setListener(new SimpleEditDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String value) {
                        zlName.setRightInfo(value);
                    }
                });
                inputDialog.show();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String name = zlName.getRightInfo();
        // A name equal to the dialog's prompt text counts as no name, just like an empty one.
        if (TextUtils.isEmpty(name) || "请输入姓名".equals(name)) {
            toast("请输入姓名");
            return;
        }
        // Uses the same thresholds as the state label, coded -1, 0 and 1 as the history adapter's
        // STATES table reads them after its +1 offset.
        int level = result <= 60 ? -1 : result <= 90 ? 0 : 1;
        if (patient != null) {
            // The fourth argument, 1, is the check-time code that the history adapter shows with
            // its first label.
            presenter.saveHeartRate(name, result, level, 1, "", patient.userId, 2);
        } else {
            presenter.saveHeartRate(name, result, level, 1, "", loginInfo.doctorId, 1);
        }
    }

    @Override
    public void refreshServiceStatus() {
        toast("保存成功");
        if (patient != null) {
            // Forwarding extras passes BUNDLE_PATIENT along, so the history loads that patient
            // rather than the doctor.
            go(HeartRateHistoryActivity.class, extras);
        } else {
            go(HeartRateHistoryActivity.class);
        }
        finish();
    }

    @Override
    public void showServiceStatusError(String error) {
        showProg(error);
    }

    @Override
    public void hideLoadingState() {
        hideProg();
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
