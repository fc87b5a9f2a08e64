/*
 * Records one blood-sugar value and lists today's saved values for the patient passed as
 * BUNDLE_PATIENT, or for the logged-in doctor's id when no patient is given. onCreate wires the
 * views and then loads today's records into todayRecords, which the horizontal StepAdapter
 * displays. A value confirmed in the input dialog becomes unsavedBean and colours the gauge by its
 * range. The Save button then uploads it, and once the call completes the bean joins todayRecords
 * and the screen returns to its empty state. While unsavedBean is set, both back paths open a
 * leave-confirmation dialog instead of closing.
 */
package com.obdavia.hospital.doctor.ui.healthcheck.bloodCheck;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.BloodSugarActivityBean;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.StepBean;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.BloodSugarDialog;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.HealthCheckView;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BloodSugarActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zr_date)
    ZebraLayout zrDate;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.hcv)
    HealthCheckView hcv;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.bt_save)
    Button btSave;

    private HospitalRepository api;
    private Bundle extras;
    private Patient patient;
    private LoginInfo loginInfo;
    private StepAdapter adapter;
    /**
     * This same list object is given to StepAdapter. The code therefore only mutates it (clear,
     * addAll, add) and then notifies the adapter, so the adapter keeps seeing the current
     * contents.
     */
    private List<StepBean> todayRecords = new ArrayList<>();
    /**
     * Holds the value confirmed in the dialog but not yet uploaded; null means nothing is pending.
     * The Save button's branch and both back-navigation checks depend on it.
     */
    private StepBean unsavedBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_sugar);
        ButterKnife.bind(this);
        extras = getIntent().getExtras();
        // Read before loadTodayRecords runs, which uses doctorId when no patient was passed.
        // saveRecord also always sends this doctorId.
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        if (extras != null) {
            patient = (Patient) extras.getSerializable("BUNDLE_PATIENT");
        }
        api = new HospitalRepository();
        titleBar.setOnTitleBarListener(this);

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new StepAdapter(todayRecords, this);
        rv.setAdapter(adapter);

        hcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputDialog();
            }
        });

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button acts as "add" while nothing is pending, and as upload once
                // saveMeasurement has set unsavedBean.
                if (unsavedBean == null) {
                    showInputDialog();
                } else {
                    saveRecord();
                }
            }
        });

        // Called last, after the adapter is attached, because next() notifies that adapter.
        loadTodayRecords();
    }

    private void showInputDialog() {
        BloodSugarDialog dialog = new BloodSugarDialog(BloodSugarActivity.this);
        // The dialog's confirm hands over the typed value and the meal-time label chosen with it.
        dialog.setOnConfirmListener(new BloodSugarDialog.ConfirmListener() {
            @Override
            public void onConfirm(String value, String time) {
                saveMeasurement(value, time);
            }
        });
    }

    private void loadTodayRecords() {
        // A passed patient takes priority; otherwise the records are loaded for the doctor's own
        // id.
        String userId = patient != null ? patient.userId : loginInfo.doctorId;
        api.getBloodSugarActivity(userId)
                .map(new Function() {
                    @Override
                    public Object apply(Object object) throws Exception {
                        BloodSugarActivityBean activityBean = (BloodSugarActivityBean) object;
                        List<StepBean> list = activityBean.listTodayBloodsugarRecord;
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                StepBean bean = list.get(i);
                                bean.realValueWithUnit = bean.realValue + "mmol/L";
                                bean.timeDuration = BloodSugarDialog.valueToMealLabel(bean.recordType);
                            }
                        }
                        return activityBean;
                    }
                })
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Object object) {
                        BloodSugarActivityBean bean = (BloodSugarActivityBean) object;
                        // The server-side current time fills the date row.
                        zrDate.setRightInfo(bean.nowTime);
                        List<StepBean> list = bean.listTodayBloodsugarRecord;
                        if (list != null) {
                            // The list's contents are replaced in place, not the list itself, so
                            // the adapter's reference stays valid. A null list from the server
                            // leaves the previous records and count as they were.
                            todayRecords.clear();
                            todayRecords.addAll(list);
                            adapter.notifyDataSetChanged();
                            // Concatenating with "" turns the int into a String, so the
                            // CharSequence overload of setText is used rather than the resource-id
                            // one.
                            tvTotal.setText(list.size() + "");
                        }
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                    }
                });
    }

    private void saveRecord() {
        if (unsavedBean != null) {
            String userId = patient != null ? patient.userId : loginInfo.doctorId;
            // The form fields are all strings, so the int valueState is converted. doctorId comes
            // from the login even when userId is the patient's.
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);
            map.put("realValue", unsavedBean.realValue);
            map.put("recordType", unsavedBean.recordType);
            map.put("valueState", unsavedBean.valueState + "");
            map.put("doctorId", loginInfo.doctorId);
            api.saveBloodPressure(map).subscribe(new RxObserver<Void>() {
                @Override
                public void subscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void next(Void v) {

                }

                @Override
                public void error(String msg) {
                    toast(msg);
                }

                @Override
                public void complete() {
                    super.complete();
                    // The new reading is appended locally instead of reloading today's list from
                    // the server.
                    todayRecords.add(unsavedBean);
                    adapter.notifyDataSetChanged();
                    tvTotal.setText(todayRecords.size() + "");
                    // Clearing the pending bean turns Save back into its add action and lets back
                    // navigation close the screen without asking.
                    unsavedBean = null;
                    // Restores the button text, gauge text and gray colours shown before any value
                    // was entered.
                    btSave.setText("添加");
                    hcv.setText("十");
                    hcv.setInnerCircleColor(R.color.colorGray);
                    hcv.setTextColor(R.color.colorText);
                }
            });
        }
    }

    private void saveMeasurement(String value, String time) {
        hcv.setText(value);
        // parseFloat throws NumberFormatException for non-numeric text. The gauge has already been
        // given the text by this point.
        float v = Float.parseFloat(value);
        StepBean bean = new StepBean();
        bean.realValueWithUnit = value + "mmol/L";
        bean.realValue = value;
        bean.timeDuration = time;
        // Stores the code mapped back from the meal label, the reverse of the valueToMealLabel
        // call used when loading.
        bean.recordType = BloodSugarDialog.mealLabelToValue(time);
        // valueState: 0 normal, 1 high, 2 low
        if (v < 4.4F) {
            // The comparisons are strict, so 4.4 and 10.0 both fall to the normal branch. For
            // example, 3.9 ends here with 2, 11.2 takes the next branch with 1, and 10.0 gets 0.
            bean.valueState = 2;
            hcv.setInnerCircleColor(R.color.pd);
            hcv.setTextColor(R.color.pd);
        } else if (v > 10.0F) {
            bean.valueState = 1;
            hcv.setInnerCircleColor(R.color.pg);
            hcv.setTextColor(R.color.pg);
        } else {
            bean.valueState = 0;
            hcv.setInnerCircleColor(R.color.colorAccent);
            hcv.setTextColor(R.color.colorAccent);
        }

        // Set last, after the bean is complete. Confirming a second value before saving replaces
        // the earlier pending one.
        unsavedBean = bean;
        btSave.setText("保存");
    }

    private void confirmLeave() {
        // Confirming calls finishLayout. Cancelling keeps both the screen and the pending value.
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setTitleText("提示");
        dialog.setInfoText("您有一条血糖测量值尚未保存,确认离开此页?");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onSure() {
                finishLayout();
            }

            @Override
            public void onCancle() {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is intercepted. Returning true consumes it, so the
        // activity stays open while a value is pending.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (unsavedBean != null) {
                confirmLeave();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // Repeats the pending check for back presses that arrive here without going through
        // onKeyDown.
        if (unsavedBean != null) {
            confirmLeave();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        Intent intent = new Intent(this, BloodSuagrRecordActivity.class);
        // CLEAR_TOP closes any activities above an existing instance of the record screen in the
        // task. Forwarding extras gives that screen the same BUNDLE_PATIENT.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
