/*
 * Collects an infusion reminder for one patient and submits it through InfusionRemindPresenter.
 * The reminder holds drug rows with optional photos, per-bottle times, a daily frequency, either
 * every day or chosen weekdays, a date range and a duration. A title-bar right click validates the
 * form, writes drug and time JSON into the shared reminder object and calls saveInfusionRemind.
 * The save callback then picks the drugs that have an image path and uploads them, hiding progress
 * once success and failure callbacks together reach that count. A photo picked for a row is
 * previewed at once, but its path only lands on the matching drugList entry after compression
 * finishes. The patient comes from the launching intent or from a list loaded on demand.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.InfusionDrug;
import com.obdavia.hospital.core.entry.InfusionRemind;
import com.obdavia.hospital.core.entry.InfusionReminderResult;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MyPatientResult;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.TakeTime;
import com.obdavia.hospital.core.entry.WithdrawalTime;
import com.obdavia.hospital.core.presenter.index.InfusionRemindPresenter;
import com.obdavia.hospital.core.presenter.index.PatientListPresenter;
import com.obdavia.hospital.core.view.index.InfusionReminderView;
import com.obdavia.hospital.core.view.index.MyPatientView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.BottleTakeTimeAdapter;
import com.obdavia.hospital.doctor.adapter.index.InfusionDrugAdapter;
import com.obdavia.hospital.doctor.widget.DatePickDialog;
import com.obdavia.hospital.uicore.widget.MultiChoiceDialog;
import com.obdavia.hospital.uicore.widget.SimpleListDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvarex.base.image.compress.ImageCompressor;
import com.melvarex.base.util.AppUtils;
import com.melvarex.base.util.GsonAnnotationExclusion;
import com.melvarex.base.util.ImageLoader;
import com.melvarex.base.net.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class InfusionReminderActivity extends BaseActivity implements InfusionReminderView, MyPatientView {


    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_patient)
    ZebraLayout zlPatient;
    @BindView(R.id.rv_drug)
    ZRecyclerView rvDrug;
    @BindView(R.id.tv_add_drug)
    TextView tvAddDrug;
    @BindView(R.id.rv_time)
    ZRecyclerView rvTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.cb_every_day)
    CheckBox cbEveryDay;
    @BindView(R.id.zl_weekly_custom)
    ZebraLayout zlWeeklyCustom;
    @BindView(R.id.tv_time_interval)
    TextView tvTimeInterval;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_duration)
    EditText etDuration;
    /**
     * Two unit labels offered by showTakeTimePicker; the chosen label ends up after the duration
     * in buildWithdrawalTimeJson.
     */
    private List<String> timeUnits;
    private List<String> weekDays;
    /**
     * Positions 0, 1 and 2 select one, two or three default time rows in showIntervalPicker.
     */
    private List<String> frequencyOptions;
    /**
     * Backing list of timeAdapter. It is cleared and refilled in place so the adapter sees
     * changes, and it is serialized into the withdrawal-time JSON.
     */
    private List<TakeTime> takeTimes;
    private Patient selectedPatient;

    /**
     * Backing list of drugAdapter. Each entry's path is set only by the compression callback in
     * uploadDrugImage.
     */
    private List<InfusionDrug> drugList;
    private InfusionDrugAdapter drugAdapter;
    private BottleTakeTimeAdapter timeAdapter;
    /**
     * Set by the row click just before the picker opens, so onActivityResult knows which ImageView
     * and which drugList entry to update.
     */
    private ImageView drugImageView;
    private int pickPosition;

    private LoginInfo loginInfo;
    private PatientListPresenter patientListPresenter;
    private List<Patient> patients;

    private InfusionRemindPresenter reminderPresenter;

    /**
     * The single request object. The pickers mutate it, and submit fills in its remaining fields
     * before sending it.
     */
    private InfusionRemind reminder;

    /**
     * Rebuilt on each submit as drugList minus the rows that have neither a name nor a path. It
     * holds the same InfusionDrug instances as drugList.
     */
    private List<InfusionDrug> drugsToSubmit = new ArrayList<>();
    /**
     * Filled only after the save succeeds, with the submitted drugs that have an image path. Its
     * size is the number of upload callbacks awaited.
     */
    private List<InfusionDrug> pendingDrugs = new ArrayList<>();
    /**
     * Count upload success and error callbacks; both are reset on each submit.
     */
    private int uploadedCount;
    private int failedCount;

    /**
     * Fields excluded by GsonAnnotationExclusion are left out of both the drug JSON and the
     * withdrawal-time JSON.
     */
    private Gson gson = new GsonBuilder().setExclusionStrategies(new GsonAnnotationExclusion()).create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infusion_reminder);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        titleBar.setOnTitleBarListener(this);
        reminder = new InfusionRemind();
        patientListPresenter = new PatientListPresenter(this);
        reminderPresenter = new InfusionRemindPresenter(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        drugList = new ArrayList<>();
        takeTimes = new ArrayList<>();
        patients = new ArrayList<>();

        // Starts with one blank row so the drug list is never empty on first display.
        drugList.add(new InfusionDrug("", "", ""));

        rvDrug.setLayoutManager(new LinearLayoutManager(this));
        drugAdapter = new InfusionDrugAdapter(drugList, mContext);
        rvDrug.setAdapter(drugAdapter);
        drugAdapter.setListener(new InfusionDrugAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                drugImageView = (ImageView) v;
                pickPosition = position;
                mImagePicker.setMultiMode(false);
                mImagePicker.setCrop(false);
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                startActivityForResult(intent, 257);
            }
        });

        // These defaults match the two-times option (position 1) of showIntervalPicker.
        takeTimes.add(new TakeTime("09:00", "0", "瓶"));
        takeTimes.add(new TakeTime("16:00", "0", "瓶"));
        rvTime.setLayoutManager(new LinearLayoutManager(this));
        timeAdapter = new BottleTakeTimeAdapter(takeTimes, mContext);
        rvTime.setAdapter(timeAdapter);

        // Formatting today's date and parsing it back truncates the time to local midnight, for
        // example 14:30 becomes 00:00 of the same day. Start and end therefore begin equal. If
        // parsing fails, both fall back to the current instant.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String today = dateFormat.format(date);
        try {
            reminder.startTime = dateFormat.parse(today).getTime();
            reminder.endTime = dateFormat.parse(today).getTime();
        } catch (ParseException e) {
            reminder.startTime = date.getTime();
            reminder.endTime = date.getTime();
        }

        tvStartTime.setText(today);
        tvEndTime.setText(today);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectedPatient = (Patient) extras.getSerializable("BUNDLE_PATIENT");
            // Shows the true name, or the mobile number when the name is empty.
            zlPatient.setRightInfo(TextUtils.isEmpty(selectedPatient.trueName) ? selectedPatient.mobile : selectedPatient.trueName);
        }

        timeUnits = new ArrayList<>();
        timeUnits.add("分钟");
        timeUnits.add("小时");
        frequencyOptions = new ArrayList<>();
        frequencyOptions.add("一天一次");
        frequencyOptions.add("一天两次");
        frequencyOptions.add("一天三次");
        weekDays = new ArrayList<>();
        weekDays.add("星期一");
        weekDays.add("星期二");
        weekDays.add("星期三");
        weekDays.add("星期四");
        weekDays.add("星期五");
        weekDays.add("星期六");
        weekDays.add("星期日");

        // Checking every day clears the weekday selection, and showWeekPicker unchecks this box in
        // turn, so the two schedules exclude each other.
        cbEveryDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    reminder.custom = "";
                    zlWeeklyCustom.setRightInfo("");
                }
            }
        });
    }

    @OnClick({R.id.tv_time, R.id.zl_patient, R.id.tv_add_drug, R.id.time_interval_linear, R.id.tv_start_time, R.id.tv_end_time, R.id.zl_weekly_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                showTakeTimePicker();
                break;
            case R.id.zl_patient:
                // Loading runs through the presenter; the patient list dialog opens only from
                // getPatientSuccess.
                patientListPresenter.loadPatients(loginInfo.doctorId);
                break;
            case R.id.tv_add_drug:
                // Appends another blank row; rows are never removed here, but blank ones are
                // dropped at submit.
                drugList.add(new InfusionDrug("", "", ""));
                drugAdapter.notifyDataSetChanged();
                break;
            case R.id.time_interval_linear:
                showIntervalPicker();
                break;
            case R.id.tv_start_time:
                showDatePicker(R.id.tv_start_time);
                break;
            case R.id.tv_end_time:
                showDatePicker(R.id.tv_end_time);
                break;
            case R.id.zl_weekly_custom:
                showWeekPicker();
                break;
        }
    }

    private void showIntervalPicker() {
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return frequencyOptions;
            }
        };
        dialog.setTitle("选择输液次数");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tvTimeInterval.setText(frequencyOptions.get(position));
                // Replaces any time rows the user edited. Position 0 gives 09:00; position 1 gives
                // 09:00 and 16:00; position 2 also adds 20:00, each row with a count of "0".
                takeTimes.clear();
                switch (position) {
                    case 0:
                        takeTimes.add(new TakeTime("09:00", "0", "瓶"));
                        break;
                    case 1:
                        takeTimes.add(new TakeTime("09:00", "0", "瓶"));
                        takeTimes.add(new TakeTime("16:00", "0", "瓶"));
                        break;
                    case 2:
                        takeTimes.add(new TakeTime("09:00", "0", "瓶"));
                        takeTimes.add(new TakeTime("16:00", "0", "瓶"));
                        takeTimes.add(new TakeTime("20:00", "0", "瓶"));
                        break;
                }
                timeAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        if (selectedPatient != null) {
            drugsToSubmit.clear();
            pendingDrugs.clear();
            uploadedCount = 0;
            failedCount = 0;
            drugsToSubmit.addAll(drugList);
            Iterator<InfusionDrug> iterator = drugsToSubmit.iterator();
            while (iterator.hasNext()) {
                InfusionDrug drug = iterator.next();
                // A row is kept if it has a name or a photo path, so a photo-only row is still
                // submitted.
                if (TextUtils.isEmpty(drug.drugName) && TextUtils.isEmpty(drug.path)) {
                    iterator.remove();
                }
            }
            if (drugsToSubmit.size() == 0) {
                toast("请添加药品");
                return;
            }

            if (reminder.endTime < reminder.startTime) {
                toast("结束时间不能早于起始时间");
                return;
            }
            // buildDrugJson also sets fileName on these shared instances, so the drug rows on
            // screen carry the same file names.
            reminder.drugName = buildDrugJson(drugsToSubmit);
            reminder.withdrawalTime = buildWithdrawalTimeJson();
            if (cbEveryDay.isChecked()) {
                reminder.isEveryDay = 1;
            } else {
                reminder.isEveryDay = 0;
            }
            reminderPresenter.saveInfusionRemind(loginInfo.doctorId, selectedPatient.userId, reminder);
        } else {
            toast("请选择患者");
        }
    }

    private String buildWithdrawalTimeJson() {
        // The second argument is the trimmed duration, a comma, and the current unit text. For
        // example, a duration of "30" with the first unit selected gives "30," followed by that
        // label. If nothing was typed, the string starts with the comma.
        WithdrawalTime withdrawalTime = new WithdrawalTime("", etDuration.getText().toString().trim() + "," + tvTime.getText().toString(), takeTimes);
        return "" + gson.toJson(withdrawalTime);
    }

    /**
     * Names files by index in the filtered list. If drugs 0 and 2 have photos and drug 1 has none,
     * they get xxxdrug0.jpeg, "" and xxxdrug2.jpeg.
     */
    private String buildDrugJson(List<InfusionDrug> drugsToSubmit) {
        for (int i = 0; i < drugsToSubmit.size(); i++) {
            if (TextUtils.isEmpty(drugsToSubmit.get(i).path)) {
                drugsToSubmit.get(i).fileName = "";
            } else {
                drugsToSubmit.get(i).fileName = "xxxdrug" + i + ".jpeg";
            }
        }
        return "" + gson.toJson(drugsToSubmit);
    }

    /**
     * Joins with commas and no trailing comma; for example [a, b, c] gives "a,b,c", and an empty
     * list gives "".
     */
    private String joinWeekdays(List<String> strings) {
        String weekdays = "";
        for (int i = 0; i < strings.size(); i++) {
            if (i == strings.size() - 1) {
                weekdays += strings.get(i);
            } else {
                weekdays += strings.get(i) + ",";
            }
        }
        return weekdays;
    }

    private void showWeekPicker() {
        MultiChoiceDialog weekDialog = new MultiChoiceDialog(mContext) {
            @Override
            public List<String> getItems() {
                return weekDays;
            }
        };
        weekDialog.setTitleText("选择星期几");
        weekDialog.setOnChoiceListener(new MultiChoiceDialog.OnChoiceListener() {
            @Override
            public void onItemsChosen(List<String> choices) {
                reminder.custom = joinWeekdays(choices);
                zlWeeklyCustom.setRightInfo(reminder.custom);
                // Choosing weekdays turns off every day, keeping the two schedule modes apart.
                cbEveryDay.setChecked(false);
            }
        });
        weekDialog.show();
    }

    private void showDatePicker(final int viewId) {
        DatePickDialog datePickDialog = new DatePickDialog(mContext);
        datePickDialog.setListener(new DatePickDialog.DateSelectListener() {
            @Override
            public void onDateSelected(String date, long timestamp) {
                // viewId decides which end of the range the picked timestamp updates, both on the
                // reminder and in the label.
                switch (viewId) {
                    case R.id.tv_start_time:
                        reminder.startTime = timestamp;
                        tvStartTime.setText(date);
                        break;
                    case R.id.tv_end_time:
                        reminder.endTime = timestamp;
                        tvEndTime.setText(date);
                        break;
                }
            }
        });
    }

    private void showTakeTimePicker() {
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return timeUnits;
            }
        };
        dialog.setTitle("服用时间");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the label changes; buildWithdrawalTimeJson reads it back from tvTime at
                // submit.
                tvTime.setText(timeUnits.get(position));
            }
        });
        dialog.show();
    }

    private void showPatientPicker() {
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                // Names are built fresh from patients on each call, in the same order, so a
                // clicked position maps straight back to patients.
                return getPatientNames(patients);
            }
        };
        dialog.setTitle("选择患者");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedPatient = patients.get(position);
                zlPatient.setRightInfo(TextUtils.isEmpty(selectedPatient.trueName) ? selectedPatient.mobile : selectedPatient.trueName);
            }
        });
        dialog.show();
    }

    private List<String> getPatientNames(List<Patient> datas) {
        List<String> patientNames = new ArrayList<>();
        for (Patient patient : datas) {
            // The list shows a formatted mobile number, while zlPatient shows the raw mobile
            // number.
            patientNames.add(TextUtils.isEmpty(patient.trueName) ? AppUtils.formatMobile(patient.mobile) : patient.trueName);
        }
        return patientNames;
    }

    @Override
    public void getPatientSuccess(MyPatientResult result) {
        // A null member list leaves the previous patients in place and opens no dialog.
        if (result.memberList != null) {
            patients.clear();
            patients.addAll(result.memberList);
            showPatientPicker();
        }
    }

    @Override
    public void showInfusionImages(List<Image> imageResult) {
        uploadedCount++;
        // Finishes the screen only when the last awaited callback is a success. For example, with
        // 2 pending images, one success and then one error hides progress but stays open.
        if (uploadedCount + failedCount == pendingDrugs.size()) {
            hideProg();
            toast("提交成功");
            finishLayout();
        }
    }

    @Override
    public void showInfusionError(String errorMsg) {
        failedCount++;
        toast("" + errorMsg);
        // After an error, progress is hidden once all callbacks are in, but the screen stays open.
        if (uploadedCount + failedCount == pendingDrugs.size()) {
            hideProg();
        }
    }

    @Override
    public void showInfusionReminder(InfusionReminderResult result) {
        // Runs once the reminder is saved. It keeps only drugs with an image path to decide
        // whether uploads are needed.
        pendingDrugs.addAll(drugsToSubmit);
        Iterator<InfusionDrug> iterator = pendingDrugs.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(iterator.next().path)) {
                iterator.remove();
            }
        }
        if (pendingDrugs.size() > 0) {
            // The upload uses the id from the save result.
            reminderPresenter.uploadDrugImages(result.infusionId, drugsToSubmit);
        } else {
            // With no photos, the save alone completes the submission.
            hideProgress();
            finishLayout();
            toast("提交成功");
        }
    }

    @Override
    public void showProgress(String msg) {
        // Shows a fixed message and ignores msg.
        showProg("加载中");
    }

    @Override
    public void hideProgress() {
        hideProg();
    }

    @Override
    public void showError(String errorMsg) {
        toast(errorMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles the request launched from a drug row (257), with result code 1004 and data
        // present.
        if (resultCode == 1004 && data != null && requestCode == 257) {
            if (drugImageView != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked image is used, since the picker is set to single mode.
                if (images.size() > 0) {
                    ImageItem imageItem = images.get(0);
                    ImageLoader.loadDefault(mContext, imageItem.path, drugImageView);
                    // The preview appears now, but the row counts as imageless until compression
                    // sets its path.
                    uploadDrugImage(new File(imageItem.path), pickPosition);
                }
            }
        }
    }

    // Compresses the picked image and stores the compressed file's path on the drug at the given position.
    private void uploadDrugImage(File file, final int position) {
        ImageCompressor.compress(mApp, file).
                setLevel(3).
                asObservable().
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxObserver() {
                    @Override
                    public void next(Object o) {
                        // The compressor result is cast to a list of files.
                        onImagesCompressed((List) o);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        // Registered with the activity's mCompositeDisposable.
                        mCompositeDisposable.add(d);
                    }

                    public void onImagesCompressed(List<File> files) {
                        if (files.size() > 0) {
                            // Uses the position captured when the row was tapped; only the first
                            // compressed file is stored.
                            drugList.get(position).path = files.get(0).getAbsolutePath();
                        }
                    }

                    @Override
                    public void error(String errorMsg) {
                        // Shows a fixed message and ignores errorMsg; the row's path stays
                        // unchanged.
                        showError("压缩图片失败,请重试");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null checks guard against initView not having run.
        if (reminderPresenter != null) {
            reminderPresenter.onDestroy();
        }

        if (patientListPresenter != null) {
            patientListPresenter.onDestroy();
        }
    }
}
