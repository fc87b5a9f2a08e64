/*
 * Shows the latest blood-sugar and blood-pressure reading for the patient in BUNDLE_PATIENT, or
 * for the logged-in doctor's id when there is none, and opens the record screens. Loading runs in
 * onResume, so the cards refresh whenever the screen comes back to the front. showLastRecord fills
 * each card only when its part of the response is present, and maps the string valueState codes to
 * status labels. Tapping a card opens the matching record screen with the same extras.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.bloodCheck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LastRecordInfoBean;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HealthCheckActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.iv_boold_sugar)
    ImageView ivBooldSugar;
    @BindView(R.id.tv_blood_sugar)
    TextView tvBloodSugar;
    @BindView(R.id.tv_sugar_time)
    TextView tvSugarTime;
    @BindView(R.id.ll_boold_sugar)
    LinearLayout llBooldSugar;
    @BindView(R.id.iv_boold_pressure)
    ImageView ivBooldPressure;
    @BindView(R.id.tv_sz)
    TextView tvSz;
    @BindView(R.id.tv_ss)
    TextView tvSs;
    @BindView(R.id.tv_press_time)
    TextView tvPressTime;
    @BindView(R.id.ll_boold_pressure)
    LinearLayout llBooldPressure;
    @BindView(R.id.tv_state_sugar)
    TextView tvStateSugar;
    @BindView(R.id.tv_state_press)
    TextView tvStatePress;

    /**
     * Formats the epoch-millisecond lastTime values to minute precision in the device's default
     * time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    private HospitalRepository api;
    private Bundle extras;
    private Patient patient;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_check3);
        ButterKnife.bind(this);
        extras = getIntent().getExtras();
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        if (extras != null) {
            patient = (Patient) extras.getSerializable("BUNDLE_PATIENT");
        }
        api = new HospitalRepository();
        titleBar.setOnTitleBarListener(this);

        llBooldSugar.setOnClickListener(this);
        llBooldPressure.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A reading added on another screen shows up here once this screen resumes.
        loadLastRecords();
    }

    private void loadLastRecords() {
        // A passed patient takes priority; otherwise the doctor's own id is used.
        String userId = patient != null ? patient.userId : loginInfo.doctorId;
        api.getLastRecordInfo(userId).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void next(Object object) {
                LastRecordInfoBean lastRecordInfoBean = (LastRecordInfoBean) object;
                showLastRecord(lastRecordInfoBean);
            }

            @Override
            public void error(String msg) {
                // On failure only a toast appears, and the cards keep their previous text.
                toast(msg);
            }
        });
    }

    private void showLastRecord(LastRecordInfoBean lastRecordInfoBean) {
        if (lastRecordInfoBean != null) {
            LastRecordInfoBean.BloodSugarInfoBean bloodSugarInfo = lastRecordInfoBean.bloodSugarInfo;
            if (bloodSugarInfo != null) {
                // Concatenation yields a String whatever the field's type, and a null value
                // becomes "null".
                tvBloodSugar.setText(bloodSugarInfo.lastValue + "");
                // lastTime is read as milliseconds since the epoch by Date(long).
                tvSugarTime.setText(dateFormat.format(new Date(bloodSugarInfo.lastTime)) + "");
                // An empty or unmatched code leaves the status label holding its earlier text.
                if (!TextUtils.isEmpty(bloodSugarInfo.valueState)) {
                    // The codes 0, 1 and 2 mean normal, high and low. These are the same values
                    // BloodSugarActivity writes into valueState.
                    if ("0".equals(bloodSugarInfo.valueState)) {
                        tvStateSugar.setText("正常");
                    } else if ("1".equals(bloodSugarInfo.valueState)) {
                        tvStateSugar.setText("偏高");
                    } else if ("2".equals(bloodSugarInfo.valueState)) {
                        tvStateSugar.setText("偏低");
                    }
                }
            }
            LastRecordInfoBean.BloodPressureInfoBean bloodPressureInfo = lastRecordInfoBean.bloodPressureInfo;
            if (bloodPressureInfo != null) {
                // tvSz receives the low pressure and tvSs the high pressure.
                tvSz.setText(bloodPressureInfo.lastLowPressure + "");
                tvSs.setText(bloodPressureInfo.lastHighPressure + "");
                tvPressTime.setText(dateFormat.format(new Date(bloodPressureInfo.lastTime)) + "");
                if (!TextUtils.isEmpty(bloodPressureInfo.valueState)) {
                    // Pressure uses a wider scale than sugar. The codes run from -1 (low blood
                    // pressure) through 0 (normal) and 1 (elevated) up to 2 and 3 (first and
                    // second grade hypertension).
                    if ("-1".equals(bloodPressureInfo.valueState)) {
                        tvStatePress.setText("低血压");
                    } else if ("0".equals(bloodPressureInfo.valueState)) {
                        tvStatePress.setText("正常");
                    } else if ("1".equals(bloodPressureInfo.valueState)) {
                        tvStatePress.setText("偏高");
                    } else if ("2".equals(bloodPressureInfo.valueState)) {
                        tvStatePress.setText("一级高血压");
                    } else if ("3".equals(bloodPressureInfo.valueState)) {
                        tvStatePress.setText("二级高血压");
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_boold_sugar:
                // Forwarding the extras gives the record screen the same BUNDLE_PATIENT. Without
                // extras it opens with none.
                if (extras != null) {
                    go(BloodSuagrRecordActivity.class, extras);
                } else {
                    go(BloodSuagrRecordActivity.class);
                }
                break;
            case R.id.ll_boold_pressure:
                if (extras != null) {
                    go(BloodPressRecordActivity.class, extras);
                } else {
                    go(BloodPressRecordActivity.class);
                }
                break;
        }
    }
}
