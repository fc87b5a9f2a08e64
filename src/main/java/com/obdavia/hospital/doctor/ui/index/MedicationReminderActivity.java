/*
 * Activity screen where a doctor builds a medication reminder for one patient: drug rows with
 * optional photos, dose times per day, timing relative to meals, every day or chosen weekdays, and
 * a start and end date. Dialog and picker choices are written into one shared PharmacyRemind and
 * into the drugList and takeTimes lists, which two adapters display. Pressing the title bar's
 * right button filters and checks the input, turns drugs and times into JSON, and asks the
 * presenter to save. The save reply then starts photo uploads for drugs that have a compressed
 * image path. Progress is hidden once successes plus failures equal the number of those drugs.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.InfusionDrug;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MedicationReminderResult;
import com.obdavia.hospital.core.entry.MyPatientResult;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.PharmacyRemind;
import com.obdavia.hospital.core.entry.TakeTime;
import com.obdavia.hospital.core.entry.WithdrawalTime;
import com.obdavia.hospital.core.presenter.index.PatientListPresenter;
import com.obdavia.hospital.core.presenter.index.PharmacyRemindPresenter;
import com.obdavia.hospital.core.view.index.MedicationReminderView;
import com.obdavia.hospital.core.view.index.MyPatientView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.InfusionDrugAdapter;
import com.obdavia.hospital.doctor.adapter.index.UnitTakeTimeAdapter;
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
import com.melvarex.base.net.RxObserver;
import com.melvarex.base.util.AppUtils;
import com.melvarex.base.util.GsonAnnotationExclusion;
import com.melvarex.base.util.ImageLoader;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 提醒用药
 */

public class MedicationReminderActivity extends BaseActivity implements MedicationReminderView,MyPatientView {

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

    /**
     * Rows shown by drugAdapter. Each row is edited in place, so the adapter and submit code see
     * the same objects.
     */
    private List<InfusionDrug> drugList;

    private InfusionDrugAdapter drugAdapter;

    /**
     * Shared with timeAdapter. showIntervalPicker clears and refills this list rather than
     * replacing it, so the adapter keeps pointing at it.
     */
    private List<TakeTime> takeTimes;

    /**
     * Collects every choice made on the screen. It is sent as one object in onTitleBarRightClick.
     */
    private PharmacyRemind remind;
    private Patient patient;
    private List<String> intervalOptions;
    private List<String> timeOptions;
    private List<String> weekDayOptions;
    private PharmacyRemindPresenter remindPresenter;
    private LoginInfo loginInfo;
    /**
     * Set by a drug row's image click and read in onActivityResult, which shows the picked photo
     * there and compresses it for row currentDrugIndex.
     */
    private ImageView currentImageView;
    private int currentDrugIndex;
    private PatientListPresenter bindPresenter;
    private List<Patient> patients;
    private UnitTakeTimeAdapter timeAdapter;
    /**
     * Upload success and failure counters. Both are reset on each submit and compared with
     * pendingDrugs.size() to detect the end of uploading.
     */
    private int uploadedCount;
    private int failedCount;
    /**
     * Rows that have a name or a photo path at submit time.
     */
    private List<InfusionDrug> selectedDrugs = new ArrayList<>();
    /**
     * The subset of selectedDrugs that has a photo path. It is filled only when the save reply
     * arrives.
     */
    private List<InfusionDrug> pendingDrugs = new ArrayList<>();
    /**
     * Serializer for the drug and time JSON. It skips fields according to GsonAnnotationExclusion.
     */
    private Gson gson = new GsonBuilder().setExclusionStrategies(new GsonAnnotationExclusion()).create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_reminder);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {

        titleBar.setOnTitleBarListener(this);

        remind = new PharmacyRemind();
        bindPresenter = new PatientListPresenter(this);
        remindPresenter = new PharmacyRemindPresenter(this);
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        drugList = new ArrayList<>();
        takeTimes = new ArrayList<>();
        patients = new ArrayList<>();

        // Starts the list with one blank row, so there is always an entry to fill in.
        drugList.add(new InfusionDrug("","",""));

        rvDrug.setLayoutManager(new LinearLayoutManager(this));

        drugAdapter = new InfusionDrugAdapter(drugList, mContext);

        rvDrug.setAdapter(drugAdapter);

        // The clicked view is cast to ImageView and remembered as the place to show the picked
        // photo. The picker opens in single mode without cropping, and request code 257 is matched
        // again in onActivityResult.
        drugAdapter.setListener(new InfusionDrugAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                currentImageView = ((ImageView) view);
                currentDrugIndex = index;
                mImagePicker.setMultiMode(false);
                mImagePicker.setCrop(false);
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                startActivityForResult(intent, 257);
            }
        });

        // These three default rows are the same ones the third option of showIntervalPicker
        // produces.
        takeTimes.add(new TakeTime("07:00","0","粒"));
        takeTimes.add(new TakeTime("12:00","0","粒"));
        takeTimes.add(new TakeTime("17:00","0","粒"));

        rvTime.setLayoutManager(new LinearLayoutManager(this));
        timeAdapter = new UnitTakeTimeAdapter(takeTimes, mContext);
        rvTime.setAdapter(timeAdapter);

        // Formatting today and parsing it back cuts the time to midnight at the start of the
        // current day. Both dates therefore start equal, and the end-before-start check at submit
        // passes. If parsing fails, the current instant is used instead.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String today = sdf.format(date);
        try {
            remind.startTime = (sdf.parse(today).getTime());
            remind.endTime = (sdf.parse(today).getTime());
        } catch (ParseException e) {
            remind.startTime = ((date.getTime()));
            remind.endTime = ((date.getTime()));
        }
        tvStartTime.setText(today);
        tvEndTime.setText(today);

        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            patient = ((Patient) extra.getSerializable("BUNDLE_PATIENT"));
            // Shows the patient's real name, or the mobile number when the name is empty.
            zlPatient.setRightInfo(TextUtils.isEmpty(patient.trueName) ? patient.mobile : patient.trueName);
        }

        intervalOptions = new ArrayList<>();
        intervalOptions.add("一天一次");
        intervalOptions.add("一天两次");
        intervalOptions.add("一天三次");

        timeOptions = new ArrayList<>();
        timeOptions.add("不限时间");
        timeOptions.add("饭前服用");
        timeOptions.add("饭后服用");

        weekDayOptions = new ArrayList<>();
        weekDayOptions.add("星期一");
        weekDayOptions.add("星期二");
        weekDayOptions.add("星期三");
        weekDayOptions.add("星期四");
        weekDayOptions.add("星期五");
        weekDayOptions.add("星期六");
        weekDayOptions.add("星期日");

        // Checking "every day" wipes any custom weekdays. Choosing weekdays unchecks it again, so
        // the two settings stay exclusive. Unchecking by hand changes nothing.
        cbEveryDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    remind.custom = ("");
                    zlWeeklyCustom.setRightInfo("");
                }
            }
        });
    }

    @OnClick({R.id.tv_time, R.id.zl_patient, R.id.tv_add_drug, R.id.time_interval_linear, R.id.tv_start_time, R.id
            .tv_end_time, R.id.zl_weekly_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zl_patient:
                // Patients load asynchronously. The picker opens only from getPatientSuccess.
                bindPresenter.loadPatients(loginInfo.doctorId);
                break;
            case R.id.tv_add_drug:
                // Appends a blank row. The adapter is notified so the new row appears.
                drugList.add(new InfusionDrug("","",""));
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
            case R.id.tv_time:
                showTimePicker();
                break;
            case R.id.zl_weekly_custom:
                showWeekDayPicker();
                break;
        }
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();

        // Without a patient nothing is checked or sent. Each attempt resets both lists and both
        // counters before rebuilding them.
        if (patient != null) {
            selectedDrugs.clear();
            pendingDrugs.clear();
            uploadedCount = 0;
            failedCount = 0;
            selectedDrugs.addAll(drugList);
            // Drops rows with neither a drug name nor a photo path. For example, rows {name "A"},
            // {blank} and {photo only} leave two selected drugs.
            Iterator<InfusionDrug> iterator = selectedDrugs.iterator();
            while (iterator.hasNext()) {
                InfusionDrug drug = iterator.next();
                if (TextUtils.isEmpty(drug.drugName) && TextUtils.isEmpty(drug.path)){
                    iterator.remove();
                }
            }
            if (selectedDrugs.size() == 0){
                toast("请添加药品");
                return;
            }

            // Start and end on the same day are allowed, because the dates are only compared with
            // "<".
            if (remind.endTime < remind.startTime) {
                toast("结束时间不能早于起始时间");
                return;
            }

            // buildDrugJson writes fileName onto the same objects held in drugList, so row data
            // changes here as a side effect.
            remind.drugName = (buildDrugJson(selectedDrugs));
            remind.withdrawalTime = (buildWithdrawalTimeJson());

            if (cbEveryDay.isChecked()){
                remind.isEveryDay = (1);
            }else {
                remind.isEveryDay = (0);
            }
            // The reply arrives in showMedicationReminder or showError.
            remindPresenter.saveRemind(loginInfo.doctorId, patient.userId, remind);

        } else {
            toast("请选择患者");
        }

    }

    /**
     * Packs the interval text, the meal timing text and the current takeTimes rows into one
     * WithdrawalTime and serializes it.
     */
    private String buildWithdrawalTimeJson() {
        WithdrawalTime time = new WithdrawalTime(tvTimeInterval.getText().toString().trim(),tvTime.getText().toString()
                ,takeTimes);
        return  ""+ gson.toJson(time );
    }

    private String buildDrugJson(List<InfusionDrug> drugs) {

        // File names follow each drug's position in the filtered list, not in drugList. For
        // example, a second kept drug with a photo gets "xxxdrug1.jpeg", and a drug without a path
        // gets an empty name.
        for (int i = 0; i < drugs.size(); i++) {
            if (TextUtils.isEmpty(drugs.get(i).path)){
                drugs.get(i).fileName = "";
            }else {
                drugs.get(i).fileName = ("xxxdrug" + i + ".jpeg");
            }
        }
        return  ""+ gson.toJson(drugs);
    }

    /**
     * Joins the choices with commas and no trailing comma. For example, [星期一, 星期三] gives
     * "星期一,星期三", and an empty list gives "".
     */
    private String joinWeekDays(List<String> choiceList) {
        String result = "";
        for (int i = 0; i < choiceList.size(); i++) {
            if (i == choiceList.size() - 1) {
                result += choiceList.get(i);
            } else {
                result += choiceList.get(i) + ",";
            }
        }
        return result;
    }

    private void showWeekDayPicker() {
        MultiChoiceDialog dialog = new MultiChoiceDialog(mContext) {
            @Override
            public List<String> getItems() {
                return weekDayOptions;
            }
        };
        dialog.setTitleText("选择星期几");
        dialog.setOnChoiceListener(new MultiChoiceDialog.OnChoiceListener() {
            @Override
            public void onChoice(List<String> choiceList) {
                // Even an empty choice replaces custom and unchecks "every day".
                remind.custom = (joinWeekDays(choiceList));
                zlWeeklyCustom.setRightInfo(remind.custom);
                cbEveryDay.setChecked(false);
            }
        });
        dialog.show();
    }

    private void showDatePicker(final int viewId) {
        // Start and end dates are set independently. Their order is checked only at submit.
        new DatePickDialog(mContext).setListener(new DatePickDialog.DateSelectListener() {
            @Override
            public void onDateSelected(String date, long time) {
                switch (viewId) {
                    case R.id.tv_start_time:
                        remind.startTime = (time);
                        tvStartTime.setText(date);
                        break;
                    case R.id.tv_end_time:
                        remind.endTime = (time);
                        tvEndTime.setText(date);
                        break;
                }
            }
        });
    }

    private void showTimePicker() {
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return timeOptions;
            }
        };
        dialog.setTitle("服用时间");

        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the label changes. buildWithdrawalTimeJson reads it back at submit.
                tvTime.setText(timeOptions.get(position));
            }
        });
        dialog.show();
    }

    private void showPatientPicker() {
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return getPatientNames(patients);
            }
        };
        dialog.setTitle("选择患者");

        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position maps straight into patients, because getPatientNames builds the
                // names in the same order.
                patient = patients.get(position);
                zlPatient.setRightInfo(TextUtils.isEmpty(patient.trueName) ? patient.mobile : patient.trueName);
            }
        });
        dialog.show();
    }

    private void showIntervalPicker() {
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return intervalOptions;
            }
        };
        dialog.setTitle("选择服用次数");

        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tvTimeInterval.setText(intervalOptions.get(position));
                // Rebuilds the time rows from scratch, which drops any edited doses. Position 0
                // gives 12:00; position 1 gives 07:00 and 17:00; position 2 gives all three. Each
                // new row has dose "0".
                takeTimes.clear();
                switch (position) {
                    case 0:
                        takeTimes.add(new TakeTime("12:00","0","粒"));
                        break;
                    case 1:
                        takeTimes.add(new TakeTime("07:00","0","粒"));
                        takeTimes.add(new TakeTime("17:00","0","粒"));
                        break;
                    case 2:
                        takeTimes.add(new TakeTime("07:00","0","粒"));
                        takeTimes.add(new TakeTime("12:00","0","粒"));
                        takeTimes.add(new TakeTime("17:00","0","粒"));
                        break;
                }
                timeAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    private List<String> getPatientNames(List<Patient> patients) {
        List<String> names = new ArrayList<>();
        for (Patient patient : patients) {
            // In the dialog, a patient with no name shows the mobile number through
            // AppUtils.formatMobile. After a choice, zlPatient shows the raw mobile number.
            names.add(TextUtils.isEmpty(patient.trueName) ? AppUtils.formatMobile(patient.mobile) : patient.trueName);
        }
        return names;
    }

    @Override
    public void getPatientSuccess(MyPatientResult result) {
        // When memberList is null, the earlier patients list stays and no picker opens.
        if (result.memberList != null) {
            patients.clear();
            patients.addAll(result.memberList);
            showPatientPicker();
        }
    }

    @Override
    public void showMedicationImages(List<Image> images) {
        // Counts one successful upload. For example, with three pending drugs and three successes,
        // the third success hides progress and closes the screen.
        uploadedCount++;

        if (failedCount + uploadedCount == pendingDrugs.size()) {
            hideProg();
            toast("提交成功");
            finishLayout();
        }
    }

    @Override
    public void showMedicationError(String throwable) {
        // Counts one failure and shows its message. If the last callback is a failure, progress
        // hides but the screen stays open.
        failedCount++;
        toast(""+throwable);

        if (failedCount + uploadedCount == pendingDrugs.size()) {
            hideProg();
        }
    }

    @Override
    public void showMedicationReminder(MedicationReminderResult result) {
        // Keeps only selected drugs whose compressed photo path is set. The presenter is handed
        // the new remindId and selectedDrugs.
        pendingDrugs.addAll(selectedDrugs);
        Iterator<InfusionDrug> iterator = pendingDrugs.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(iterator.next().path)) {
                iterator.remove();
            }
        }

        if (pendingDrugs.size() > 0) {
            remindPresenter.uploadDrugImages(result.remindId, selectedDrugs);
        } else {
            // With no photos to send, the save alone completes the submit.
            hideProgress();
            finishLayout();
            toast("提交成功");
        }
    }

    @Override
    public void showProgress(String tag) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 for request 257 is handled, and only when a row image was
        // remembered. The first picked item is displayed right away and then compressed.
        if (resultCode == 1004) {
            if (data != null && requestCode == 257 && currentImageView != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images.size() > 0) {
                    ImageItem image = images.get(0);
                    ImageLoader.loadDefault(mContext, image.path, currentImageView);
                    uploadImage(new File(image.path), currentDrugIndex);
                }
            }
        }
    }

    // compresses the picked picture and stores the result path on the drug at the given index
    private void uploadImage(File file, final int index) {
        // Compresses at level 3 and delivers the result on the main thread. The disposable goes
        // into mCompositeDisposable.
        ImageCompressor.compress(mApp, file)
                .setLevel(3)
                .asObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object o) {
                        onImagesCompressed((List<File>) o);
                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    public void onImagesCompressed(List<File> files) {
                        if (files.size() > 0) {
                            // Until this runs, the row has no path, so a submit made before
                            // compression finishes treats the row as having no photo.
                            drugList.get(index).path = files.get(0).getAbsolutePath();
                        }

                    }

                    @Override
                    public void error(String throwable) {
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
        // Releases both presenters after the base class has done its own teardown.
        super.onDestroy();
        if (remindPresenter != null) {
            remindPresenter.onDestroy();
        }

        if (bindPresenter != null) {
            bindPresenter.onDestroy();
        }
    }
}
