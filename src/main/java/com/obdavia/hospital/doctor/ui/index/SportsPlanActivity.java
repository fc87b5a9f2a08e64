/*
 * Lets a doctor build an exercise plan for one patient and send it through MotionPlanPresenter.
 * The date pickers, the every-day checkbox and the weekday dialog all write into one
 * MotionPlanning object. The sports list is shared with SportAdapter, so added or removed rows
 * show on screen. The patient comes from the launching intent, or from a list that
 * PatientListPresenter fetches and returns to getPatientSuccess, which then opens a picker. The
 * title bar's right button checks the input and saves, the presenter reports back through the
 * LoadingView methods, and showContent closes the screen.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MotionPlanning;
import com.obdavia.hospital.core.entry.MyPatientResult;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.Sport;
import com.obdavia.hospital.core.presenter.index.PatientListPresenter;
import com.obdavia.hospital.core.presenter.index.MotionPlanPresenter;
import com.obdavia.hospital.core.view.index.MyPatientView;
import com.obdavia.hospital.core.view.index.LoadingView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.SportAdapter;
import com.obdavia.hospital.doctor.widget.DatePickDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.obdavia.hospital.uicore.widget.MultiChoiceDialog;
import com.obdavia.hospital.uicore.widget.SimpleListDialog;
import com.melvarex.base.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 运动计划
 */
public class SportsPlanActivity extends BaseActivity implements MyPatientView,
        LoadingView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_patient)
    ZebraLayout zlPatient;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.tv_add_sport)
    TextView tvAddSport;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.cb_every_day)
    CheckBox cbEveryDay;
    @BindView(R.id.zl_weekly_custom)
    ZebraLayout zlWeeklyCustom;

    /**
     * Null until a patient arrives in the intent or is picked from the dialog; saving is refused
     * while it is null.
     */
    private Patient selectedPatient;
    private LoginInfo loginInfo;
    /**
     * Holds the last list returned by the server. The picker's row positions index straight into
     * it, so it is replaced only in getPatientSuccess.
     */
    private List<Patient> patients;
    private PatientListPresenter patientPresenter;
    private MotionPlanPresenter motionPlanPresenter;
    /**
     * The seven weekday labels offered by the multi-choice dialog; the chosen labels end up joined
     * in planning.custom.
     */
    private List<String> weekDays;
    private List<String> intervalOptions;
    /**
     * Rows edited through SportAdapter. It starts with one blank Sport so the list shows an entry
     * to fill in on open.
     */
    private List<Sport> sports;
    private SportAdapter sportAdapter;
    /**
     * The single plan object that every control writes into; it is sent as it stands when the
     * doctor saves.
     */
    private MotionPlanning planning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_plan);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * The presenters are created only in initViews, so they are null-checked before being
     * released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (motionPlanPresenter != null) {
            motionPlanPresenter.onDestroy();
        }
        if (patientPresenter != null) {
            patientPresenter.onDestroy();
        }
    }

    /**
     * Uses the bound views, so it must run after ButterKnife.bind.
     */
    private void initViews() {
        titleBar.setOnTitleBarListener(this);
        planning = new MotionPlanning();
        loginInfo = mCacheUtils.get(LoginInfo.class);
        patientPresenter = new PatientListPresenter(this);
        motionPlanPresenter = new MotionPlanPresenter(this);
        patients = new ArrayList<>();
        weekDays = new ArrayList<>();
        weekDays.add("星期一");
        weekDays.add("星期二");
        weekDays.add("星期三");
        weekDays.add("星期四");
        weekDays.add("星期五");
        weekDays.add("星期六");
        weekDays.add("星期日");
        intervalOptions = new ArrayList<>();
        intervalOptions.add("间隔1天");
        intervalOptions.add("间隔2天");
        intervalOptions.add("间隔3天");

        sports = new ArrayList<>();
        sports.add(new Sport());
        sportAdapter = new SportAdapter(sports, mContext);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(sportAdapter);
        // Formats the current time as a day string and parses it back to get local midnight. At
        // 15:30 both times become 00:00 of the same day, so start equals end and passes the save
        // check.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String toDay = simpleDateFormat.format(date);
        try {
            Date start = simpleDateFormat.parse(toDay);
            planning.startTime = start.getTime();
            Date end = simpleDateFormat.parse(toDay);
            planning.endTime = end.getTime();
        } catch (ParseException e) {
            planning.startTime = date.getTime();
            planning.endTime = date.getTime();
        }
        tvStartTime.setText(toDay);
        tvEndTime.setText(toDay);

        Bundle bundle = getIntent().getExtras();
        // A patient passed in by the caller is preselected. The label shows the real name, or the
        // phone number when the name is empty.
        if (bundle != null) {
            selectedPatient = (Patient) bundle.getSerializable("BUNDLE_PATIENT");
            zlPatient.setRightInfo(TextUtils.isEmpty(selectedPatient.trueName) ?
                    selectedPatient.mobile : selectedPatient.trueName);
        }

        // Checking every day wipes any weekday choice so the two modes never both apply.
        // Unchecking leaves custom as it was.
        cbEveryDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    planning.custom = "";
                    zlWeeklyCustom.setRightInfo(planning.custom);
                }
            }
        });
    }


    /**
     * Tapping the patient row fetches the list again each time, and the dialog opens only once
     * getPatientSuccess runs. Adding a sport appends a blank row for the adapter to edit.
     */
    @OnClick({R.id.zl_patient, R.id.tv_start_time, R.id.tv_end_time, R.id.zl_weekly_custom,
            R.id.tv_add_sport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zl_patient:
                patientPresenter.loadPatients(loginInfo.doctorId);
                break;
            case R.id.tv_start_time:
                showDatePicker(R.id.tv_start_time);
                break;
            case R.id.tv_end_time:
                showDatePicker(R.id.tv_end_time);
                break;
            case R.id.zl_weekly_custom:
                showWeeklyDialog();
                break;
            case R.id.tv_add_sport:
                sports.add(new Sport());
                sportAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Checks run in this order: a patient is chosen, incomplete rows are dropped, at least one row
     * is left, and the end is not before the start. Only then is the plan sent. Equal start and
     * end times are accepted.
     */
    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        if (selectedPatient != null) {
            if (cbEveryDay.isChecked()) {
                planning.isEveryDay = 1;
            } else {
                planning.isEveryDay = 0;
            }
            //移除运动名称或时长为空的
            Iterator<Sport> iterator = sports.iterator();
            while (iterator.hasNext()) {
                Sport sport = iterator.next();
                if (TextUtils.isEmpty(sport.name) || TextUtils.isEmpty(sport.time)) {
                    iterator.remove();
                    sportAdapter.notifyDataSetChanged();
                }
            }
            if (sports.size() == 0) {
                toast("请添加运动项目");
            } else if (planning.endTime < planning.startTime) {
                toast("结束时间不能早于起始时间");
            } else {
                // The sports are stored as one string; for example, rows (walk, 30) and (swim, 20)
                // give "walk=30,swim=20".
                planning.sports = joinSports(sports);
                motionPlanPresenter.savePlanning(loginInfo.doctorId, selectedPatient.userId, planning);
            }

        } else {
            toast("请选择患者");
        }
    }


    /**
     * viewId decides which end of the range the chosen day updates. The listener stores the
     * millisecond time in planning and the date text in the matching label.
     */
    private void showDatePicker(final int viewId) {
        DatePickDialog datePickDialog = new DatePickDialog(mContext);
        datePickDialog.setListener(new DatePickDialog.DateSelectListener() {
            @Override
            public void onDateSelected(String date, long time) {
                switch (viewId) {
                    case R.id.tv_start_time:
                        planning.startTime = time;
                        tvStartTime.setText(date);
                        break;
                    case R.id.tv_end_time:
                        planning.endTime = time;
                        tvEndTime.setText(date);
                        break;
                }
            }
        });
    }

    /**
     * Picking days overwrites planning.custom and unchecks every day, the mirror of the checkbox
     * listener. A null result leaves the earlier choice in place.
     */
    private void showWeeklyDialog() {
        MultiChoiceDialog multiChoiceDialog = new MultiChoiceDialog(mContext) {
            @Override
            public List<String> getItems() {
                return weekDays;
            }
        };
        multiChoiceDialog.setTitleText("选择星期几");
        multiChoiceDialog.setOnChoiceListener(new MultiChoiceDialog.OnChoiceListener() {
            @Override
            public void onChoice(List<String> selectedItems) {
                if (selectedItems != null) {
                    planning.custom = joinWeekDays(selectedItems);
                    zlWeeklyCustom.setRightInfo(planning.custom);
                    cbEveryDay.setChecked(false);
                }
            }
        });
        multiChoiceDialog.show();
    }

    /**
     * Joins with commas and no trailing separator: two labels give "a,b", one gives "a", and an
     * empty list gives an empty string.
     */
    private String joinWeekDays(List<String> data) {
        String str = "";
        for (int i = 0; i < data.size(); i++) {
            if (i == data.size() - 1) {
                str += data.get(i);
            } else {
                str += data.get(i) + ",";
            }
        }
        return str;
    }

    /**
     * Each row becomes name=time, with rows separated by commas. It is called only after rows with
     * an empty name or time have been removed.
     */
    private String joinSports(List<Sport> data) {
        String str = "";
        for (int i = 0; i < data.size(); i++) {
            if (i == data.size() - 1) {
                str += data.get(i).name + "=" + data.get(i).time;
            } else {
                str += data.get(i).name + "=" + data.get(i).time + ",";
            }
        }
        return str;
    }


    //将从服务端加载回来的患者列表数据集中的患者名拿出来
    private List<String> patientNames(List<Patient> data) {
        List<String> list = new ArrayList<>();
        // Builds one label per patient in the same order, so a dialog position maps to
        // patients.get(position). An empty name falls back to the formatted phone number.
        for (Patient patient : data) {
            list.add(TextUtils.isEmpty(patient.trueName) ? AppUtils.formatMobile(patient.mobile) : patient.trueName);
        }
        return list;
    }

    @Override
    public void getPatientSuccess(MyPatientResult myPatient) {
        // A null member list keeps the previous patients and opens no dialog.
        if (myPatient.memberList != null) {
            patients.clear();
            patients.addAll(myPatient.memberList);
            showPatientDialog();
        }
    }

    private void showPatientDialog() {
        // Names are rebuilt from patients whenever the dialog asks. Choosing a row sets
        // selectedPatient and updates the label, which shows the unformatted phone number when the
        // name is empty.
        SimpleListDialog patientDialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return patientNames(patients);
            }
        };
        patientDialog.setTitle("选择患者");
        patientDialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedPatient = patients.get(position);
                zlPatient.setRightInfo(TextUtils.isEmpty(selectedPatient.trueName) ?
                        selectedPatient.mobile : selectedPatient.trueName);
            }
        });
        patientDialog.show();
    }

    /**
     * Shows a fixed loading message whatever argument is passed.
     */
    @Override
    public void showProgress(String err) {
        showProg("加载中");
    }

    @Override
    public void hideProgress() {
        hideProg();
    }

    @Override
    public void showError(String err) {
        toast(err);
    }

    /**
     * The presenter's content callback; it shows a sent message and closes the screen.
     */
    @Override
    public void showContent() {
        toast("发送成功");
        finishLayout();
    }
}
