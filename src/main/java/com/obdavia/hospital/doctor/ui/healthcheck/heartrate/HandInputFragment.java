/*
 * Lets a user enter a heart-rate reading by hand and submit it through HeartRateSavePresenter,
 * with this fragment acting as that presenter's ServiceStatusView. onViewCreated reads the cached
 * LoginInfo and the patient from the arguments, then creates the presenter, so all three must be
 * in place before the save button is used. Taps on the name and rate rows open edit dialogs that
 * store the input in fields and labels. The four timing tiles set measureTime, and the save button
 * checks these values before calling saveHeartRate. When the save succeeds, refreshServiceStatus
 * opens the history screen and calls back into the host activity.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.heartrate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.HeartRateSavePresenter;
import com.obdavia.hospital.core.view.index.ServiceStatusView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.ImageText;
import com.obdavia.hospital.uicore.widget.NumEditDialog;
import com.obdavia.hospital.uicore.widget.SimpleEditDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.util.AppUtils;

public class HandInputFragment extends BaseFragment implements ServiceStatusView {

    @BindView(R.id.zl_name)
    ZebraLayout zlName;
    @BindView(R.id.zl_heart_rate)
    ZebraLayout zlHeartRate;
    @BindView(R.id.it_conventional)
    ImageText itConventional;
    @BindView(R.id.it_be)
    ImageText itBe;
    @BindView(R.id.it_ae)
    ImageText itAe;
    @BindView(R.id.it_max)
    ImageText itMax;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    @BindView(R.id.et_remark)
    EditText etRemark;
    Unbinder unbinder;
    /**
     * Kept so a successful save can pass the same extras on to the history screen; null when the
     * fragment was created without arguments.
     */
    private Bundle arguments;
    private HeartRateSavePresenter presenter;
    private LoginInfo loginInfo;
    /**
     * Zero means no value has been entered, and the save check relies on this, so a typed value of
     * 0 is also rejected.
     */
    private int heartRate;
    /**
     * Derived from heartRate when saving with a patient: -1, 0 or 1 for low, middle and high
     * readings.
     */
    private int heartRateLevel;
    /**
     * Stays 0 until a timing tile is tapped, then holds 1 to 4 as set in selectMeasureTime.
     */
    private int measureTime;
    /**
     * Set only from the arguments; when it is null, save submits under the logged-in doctor's id
     * instead.
     */
    private Patient patient;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hand_input, container, false);
        // The returned Unbinder is released in onDestroyView, so the bound view fields do not
        // outlive this view.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling after unbind prevents a second unbind, which the binding rejects with
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginInfo = cacheUtils.get(LoginInfo.class);
        arguments = getArguments();
        if (arguments != null) {
            // Assumes the arguments carry a patient under this key; the row shows the real name,
            // or the formatted mobile number when the name is empty.
            patient = (Patient) arguments.getSerializable("BUNDLE_PATIENT");
            zlName.setRightInfo(TextUtils.isEmpty(patient.trueName) ? AppUtils.formatMobile(patient.mobile) :
                    patient.trueName);
        }

        // The presenter reports back through the ServiceStatusView methods below.
        presenter = new HeartRateSavePresenter(this);

    }


    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Success callback from the presenter: shows a confirmation, opens the history screen with the
     * same arguments when there are any, then calls finishLayout on the host, which must be a
     * HeartRateCheckActivity for the cast to succeed.
     */
    @Override
    public void refreshServiceStatus() {
        showToast("保存成功");
        if (arguments != null) {
            goTo(HeartRateHistoryActivity.class, arguments);
        } else {
            goTo(HeartRateHistoryActivity.class);
        }
        ((HeartRateCheckActivity) activity).finishLayout();
    }

    @Override
    public void showServiceStatusError(String msg) {
        showProgress2(msg);
    }

    @Override
    public void hideLoadingState() {
        hideProgress2();
    }


    /**
     * A single handler serves every clickable view; the binding routes each listed id here and the
     * switch picks the action by view id.
     */
    @OnClick({R.id.zl_name, R.id.it_conventional, R.id.it_be, R.id.it_ae, R.id.it_max, R.id.zl_heart_rate,
            R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zl_name:
                SimpleEditDialog nameDialog = new SimpleEditDialog(activity) {
                    @Override
                    public String getTitle() {
                        return "请输入姓名";
                    }// 输入
                    // Accepts any text, including empty text; an empty name is caught only when
                    // saving.
                    @Override
                    public boolean validate(String str) {
                        return true;
                    }
                };

                nameDialog.setListener(new SimpleEditDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String str) {
                        zlName.setRightInfo(str);
                    }
                });
                nameDialog.show();
                break;
            case R.id.zl_heart_rate:
                NumEditDialog heartRateDialog = new NumEditDialog(activity) {
                    @Override
                    public String getTitle() {
                        return "请输入心率值";
                    }// 输入

                    @Override
                    public boolean validate(String str) {
                        return true;
                    }
                };

                heartRateDialog.setListener(new NumEditDialog.OnConfirmListener() {
                    // Non-numeric input shows a toast and leaves both heartRate and the label
                    // unchanged; a valid entry such as "72" is stored as 72 and shown as "72BPM".
                    @Override
                    public void onConfirm(String str) {
                        try {
                            heartRate = Integer.parseInt(str);
                        } catch (NumberFormatException e) {
                            showToast("请填写心率值");
                            return;
                        }
                        zlHeartRate.setRightInfo(str + "BPM");
                    }
                });

                heartRateDialog.show();
                break;
            case R.id.it_conventional:
                selectMeasureTime(R.id.it_conventional);
                break;
            case R.id.it_be:
                selectMeasureTime(R.id.it_be);
                break;
            case R.id.it_ae:
                selectMeasureTime(R.id.it_ae);
                break;
            case R.id.it_max:
                selectMeasureTime(R.id.it_max);
                break;
            case R.id.btn_save:
                String remark = etRemark.getText().toString();
                String name = zlName.getRightInfo();
                // A name equal to the name dialog's title text is treated the same as an empty
                // name.
                if (TextUtils.isEmpty(name) || "请输入姓名".equals(name)) {
                    showToast("请输入姓名");
                } else if (heartRate == 0) {
                    showToast("请填写心率值");
                } else if (measureTime == 0) {
                    showToast("请选择您是什么时候测量的");
                } else if (patient != null) {
                    // Traced: 60 gives -1, 61 and 90 give 0, 91 gives 1.
                    if (heartRate <= 60) {
                        heartRateLevel = -1;
                    } else if (heartRate > 60 && heartRate <= 90) {
                        heartRateLevel = 0;
                    } else {
                        heartRateLevel = 1;
                    }
                    presenter.saveHeartRate(name, heartRate, heartRateLevel, measureTime, remark, patient.userId,
                            2);
                } else {
                    presenter.saveHeartRate(name, heartRate, heartRateLevel, measureTime, remark,
                            loginInfo.doctorId, 1);
                }
                break;
        }
    }

    /**
     * Resets all four tiles to their plain icons, then highlights only the tapped one and records
     * its code: conventional 1, before exercise 2, after exercise 3, max 4.
     */
    private void selectMeasureTime(int resId) {
        itConventional.setIcon(R.drawable.conventional);
        itBe.setIcon(R.drawable.before_exercise);
        itAe.setIcon(R.drawable.after_exercise);
        itMax.setIcon(R.drawable.max);
        switch (resId) {
            case R.id.it_conventional:
                itConventional.setIcon(R.drawable.conventional_click);
                measureTime = 1;
                break;
            case R.id.it_be:
                itBe.setIcon(R.drawable.before_exercise_click);
                measureTime = 2;
                break;
            case R.id.it_ae:
                itAe.setIcon(R.drawable.after_exercise_click);
                measureTime = 3;
                break;
            case R.id.it_max:
                itMax.setIcon(R.drawable.max_click);
                measureTime = 4;
                break;
        }
    }
}
