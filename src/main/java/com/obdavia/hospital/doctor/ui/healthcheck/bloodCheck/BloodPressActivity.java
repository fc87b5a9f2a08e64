/*
 * Lets a doctor enter one blood pressure reading, a systolic and a diastolic value, for the
 * patient passed in the intent extras or, without a patient, under the doctor's own id. onCreate
 * binds the views, fills the date and time rows from the clock and wires the save button.
 * submitBloodPress checks that both fields are filled, builds a request map and sends it. When the
 * request completes, the screen opens the record list with the same extras, as the title bar's
 * right button also does.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.bloodCheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraInputLayout;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.net.RxObserver;
import com.melvarex.base.util.ParseUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 血压录入
 */

public class BloodPressActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zr_date)
    ZebraLayout zrDate;
    @BindView(R.id.zr_time)
    ZebraLayout zrTime;
    @BindView(R.id.zi_ss)
    ZebraInputLayout ziSs;
    @BindView(R.id.zi_sz)
    ZebraInputLayout ziSz;
    @BindView(R.id.bt_save)
    Button btSave;

    private HospitalRepository api;
    private LoginInfo loginInfo;
    /**
     * Patient the reading belongs to; it stays null when the screen was opened without extras.
     */
    private Patient patient;
    /**
     * Intent extras, kept so the same patient bundle can be forwarded to the record list after a
     * save or a title-bar click.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_press);
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        if (bundle != null)
            patient = (Patient) bundle.getSerializable("BUNDLE_PATIENT");
        loginInfo = mCacheUtils.get(LoginInfo.class);
        api = new HospitalRepository();

        titleBar.setOnTitleBarListener(this);
        // Both rows show the current date and time for display only; submitBloodPress never reads
        // them back.
        zrDate.setRightInfo(ParseUtils.formatDate(System.currentTimeMillis() + "", "yyyy/MM/dd"));
        zrTime.setRightInfo(ParseUtils.formatDate(System.currentTimeMillis() + "", "HH:mm"));
        // Number keyboard for both fields. Their contents are still sent as strings, and only
        // emptiness is checked before sending.
        ziSs.setInputType(InputType.TYPE_CLASS_NUMBER);
        ziSz.setInputType(InputType.TYPE_CLASS_NUMBER);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBloodPress();
            }
        });
    }

    private void submitBloodPress() {
        String highPressure = ziSs.getContent();
        String lowPressure = ziSz.getContent();

        // Validation stops at the first empty field, systolic before diastolic, and nothing is
        // sent until both hold text.
        if (TextUtils.isEmpty(highPressure)) {
            toast("请输入收缩压");
        } else if (TextUtils.isEmpty(lowPressure)) {
            toast("请输入舒张压");
        } else {
            // The reading is stored under the patient's userId when a patient was passed,
            // otherwise under the logged-in doctor's id; doctorId is always the doctor's own.
            String userId = patient != null ? patient.userId : loginInfo.doctorId;
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("highPressure", highPressure);
            map.put("lowPressure", lowPressure);
            map.put("doctorId", loginInfo.doctorId);
            // The disposable is collected in mCompositeDisposable from BaseActivity. On error only
            // the message is shown, and the form keeps what was typed so the user can retry.
            api.saveBloodSugar(map).subscribe(new RxObserver<Void>() {
                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void next(Void aVoid) {

                }

                @Override
                public void error(String message) {
                    toast(message);
                }

                @Override
                public void complete() {
                    // Navigation happens on completion rather than in next, because the stream
                    // carries no value.
                    super.complete();
                    toast("保存成功");
                    Intent intent = new Intent(BloodPressActivity.this, BloodPressRecordActivity.class);
                    // With CLEAR_TOP, if the record list is already in the task, the activities
                    // above it, this one included, are removed and that list comes back to the
                    // front instead of a second copy being stacked. Its onResume then reloads page
                    // 1.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (bundle != null)
                        intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
        }

    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Opens the record list for the same patient by forwarding the stored extras.
        go(BloodPressRecordActivity.class,bundle);
    }

}
