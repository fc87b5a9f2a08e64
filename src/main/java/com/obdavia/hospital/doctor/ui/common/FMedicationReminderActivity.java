/*
 * Lets a doctor fill in a medication reminder for one or more family members, submit it, and then
 * upload any drug photos attached to it. setUpViews() sets up default drugs, take times and a
 * today-to-today date range, and reads the family and member passed in the intent extras. The
 * click handlers open pickers that write back into the reminder, the take-time list and the
 * selected members. On the title bar's right click the form is checked, turned into JSON and saved
 * by the presenter, whose callbacks then drive the image uploads and count their results.
 */
package com.obdavia.hospital.doctor.ui.common;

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
import com.obdavia.hospital.core.entry.FMember;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.InfusionDrug;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MedicationReminderResult;
import com.obdavia.hospital.core.entry.MyFamily;
import com.obdavia.hospital.core.entry.PharmacyRemind;
import com.obdavia.hospital.core.entry.TakeTime;
import com.obdavia.hospital.core.entry.WithdrawalTime;
import com.obdavia.hospital.core.presenter.index.PharmacyRemindPresenter;
import com.obdavia.hospital.core.view.index.MedicationReminderView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.InfusionDrugAdapter;
import com.obdavia.hospital.doctor.adapter.index.UnitTakeTimeAdapter;
import com.obdavia.hospital.doctor.widget.DatePickDialog;
import com.obdavia.hospital.doctor.widget.MemberChoiceDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.obdavia.hospital.uicore.widget.SimpleListDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvarex.base.image.compress.ImageCompressor;
import com.melvarex.base.net.RxObserver;
import com.melvarex.base.util.GsonAnnotationExclusion;
import com.melvarex.base.util.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class FMedicationReminderActivity extends BaseActivity implements MedicationReminderView {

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
     * family and member come from the intent extras. The member's userName is also sent with the
     * save request.
     */
    private MyFamily family;
    private FMember member;
    /**
     * A single reminder object that the pickers fill in as the user chooses dates, weekdays and
     * the every-day flag. It is sent to the presenter as it stands.
     */
    private PharmacyRemind reminder;

    private List<String> frequencyOptions;
    private List<String> mealOptions;
    private List<String> weekdayOptions;
    /**
     * Backing list of the drug adapter. It starts with one blank entry and grows by one blank
     * entry per add click. Compressed photo paths are written into these same objects.
     */
    private List<InfusionDrug> drugs;
    /**
     * Backing list of the time adapter. It is cleared and refilled whenever a frequency is picked.
     */
    private List<TakeTime> takeTimes;
    private UnitTakeTimeAdapter timeAdapter;

    /**
     * Members the member picker offers. Only entries whose userType is empty are added here.
     */
    public List<FMember> familyMembers;
    private List<FMember> selectedMembers;
    private InfusionDrugAdapter drugAdapter;

    private PharmacyRemindPresenter presenter;
    private LoginInfo loginInfo;
    /**
     * Holds the non-blank drugs of the current submission. It shares its objects with drugs, so
     * file names set on it also show up in drugs.
     */
    private List<InfusionDrug> drugsToSubmit = new ArrayList<>();
    /**
     * Holds the drugs of the current submission that have a photo path. Its size is the number of
     * upload callbacks the activity waits for.
     */
    private List<InfusionDrug> pendingDrugs = new ArrayList<>();
    /**
     * Counts upload callbacks. The current submission is over when the two counts add up to
     * pendingDrugs.size().
     */
    private int uploadSuccessCount;
    private int uploadFailCount;
    private Gson gson = new GsonBuilder().setExclusionStrategies(new GsonAnnotationExclusion()).create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_reminder);
        ButterKnife.bind(this);
        setUpViews();
    }

    private void setUpViews() {
        titleBar.setOnTitleBarListener(this);

        reminder = new PharmacyRemind();
        presenter = new PharmacyRemindPresenter(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        drugs = new ArrayList<>();
        takeTimes = new ArrayList<>();
        selectedMembers = new ArrayList<>();
        familyMembers = new ArrayList<>();

        // Adds one blank row so the form opens with a drug entry ready to fill.
        drugs.add(new InfusionDrug("", "", ""));
        rvDrug.setLayoutManager(new LinearLayoutManager(this));
        drugAdapter = new InfusionDrugAdapter(drugs, mContext);
        rvDrug.setAdapter(drugAdapter);
        // Remembers which row's image view and position were tapped, then opens a single-image
        // picker without cropping. Request code 257 is the one onActivityResult checks for.
        drugAdapter.setListener(new InfusionDrugAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View imageView, int position) {
                currentImageView = (ImageView) imageView;
                currentDrugPosition = position;
                mImagePicker.setMultiMode(false);
                mImagePicker.setCrop(false);
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                startActivityForResult(intent, 257);
            }
        });

        // The three defaults are the same times the third frequency option produces.
        takeTimes.add(new TakeTime("07:00", "0", "粒"));
        takeTimes.add(new TakeTime("12:00", "0", "粒"));
        takeTimes.add(new TakeTime("17:00", "0", "粒"));
        rvTime.setLayoutManager(new LinearLayoutManager(this));
        timeAdapter = new UnitTakeTimeAdapter(takeTimes, mContext);
        rvTime.setAdapter(timeAdapter);

        String today;
        // Formatting today and parsing it back drops the time of day, so start and end both become
        // local midnight of today. If parsing fails, the current instant is used instead.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date currDate = new Date();
        today = format.format(currDate);
        try {
            reminder.startTime = format.parse(today).getTime();
            reminder.endTime = format.parse(today).getTime();
        } catch (ParseException e) {
            reminder.startTime = currDate.getTime();
            reminder.endTime = currDate.getTime();
        }
        tvStartTime.setText(today);
        tvEndTime.setText(today);

        //get member and family from intent.
        Bundle bundle = getIntent().getExtras();
        // With no extras, nothing is preselected and the member picker offers an empty list.
        if (bundle != null) {
            family = (MyFamily) bundle.getSerializable("BUNDLE_FAMILY");
            member = (FMember) bundle.getSerializable("BUNDLE_MEMBER");

            //only members without a user type can be reminded
            if (TextUtils.isEmpty(member.userType)) {
                selectedMembers.add(member);
                // Shows the userName, or the mobile number when the name is empty.
                zlPatient.setRightInfo(TextUtils.isEmpty(member.userName) ? member.mobile : member.userName);
            }

            // Applies the same empty-userType rule to the rest of the family.
            if (family.listFamilyMember != null && family.listFamilyMember.size() > 0) {
                for (FMember familyMember : family.listFamilyMember) {
                    if (TextUtils.isEmpty(familyMember.userType)) {
                        familyMembers.add(familyMember);
                    }
                }
            }
        }

        // The index into this list picks the take-time preset in showFrequencyPicker: 0 gives one
        // time, 1 gives two and 2 gives three.
        frequencyOptions = new ArrayList<>();
        frequencyOptions.add("一天一次");
        frequencyOptions.add("一天两次");
        frequencyOptions.add("一天三次");

        mealOptions = new ArrayList<>();
        mealOptions.add("不限时间");
        mealOptions.add("饭前服用");
        mealOptions.add("饭后服用");

        // Seven weekday labels. The chosen ones are joined into reminder.custom.
        weekdayOptions = new ArrayList<>();
        weekdayOptions.add("星期一");
        weekdayOptions.add("星期二");
        weekdayOptions.add("星期三");
        weekdayOptions.add("星期四");
        weekdayOptions.add("星期五");
        weekdayOptions.add("星期六");
        weekdayOptions.add("星期日");

        // Checking every day clears any custom weekdays, and showWeeklyPicker unchecks the box in
        // turn, so the two choices exclude each other. Unchecking the box on its own leaves custom
        // unchanged.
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

    @OnClick({R.id.zl_patient, R.id.tv_add_drug, R.id.time_interval_linear, R.id.tv_time, R.id.tv_start_time, R.id.tv_end_time, R.id.zl_weekly_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zl_patient:
                showPatientPicker();
                break;
            case R.id.time_interval_linear:
                showFrequencyPicker();
                break;
            // Appends a blank row. The submit step later drops rows that have neither a name nor a
            // photo path.
            case R.id.tv_add_drug:
                drugs.add(new InfusionDrug("", "", ""));
                drugAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_time:
                showMealPicker();
                break;
            case R.id.tv_start_time:
                showDatePicker(R.id.tv_start_time);
                break;
            case R.id.tv_end_time:
                showDatePicker(R.id.tv_end_time);
                break;
            case R.id.zl_weekly_custom:
                showWeeklyPicker();
                break;
        }
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // The checks run in order: a selected member, at least one non-blank drug, then the date
        // order. The first failure shows a toast and stops.
        if (selectedMembers.size() == 0) {
            toast("请选择提醒用户");
            return;
        }
        // Resets the state of any earlier attempt. This matters because showMedicationReminder
        // appends to pendingDrugs and the counters decide when uploads are done.
        drugsToSubmit.clear();
        pendingDrugs.clear();
        uploadSuccessCount = 0;
        uploadFailCount = 0;
        drugsToSubmit.addAll(drugs);
        // Drops a drug only when both its name and its path are empty. For example, [blank
        // default, named drug] becomes [named drug].
        Iterator<InfusionDrug> iterator = drugsToSubmit.iterator();
        while (iterator.hasNext()) {
            InfusionDrug drug = iterator.next();
            if (TextUtils.isEmpty(drug.drugName) && TextUtils.isEmpty(drug.path)) {
                iterator.remove();
            }
        }
        if (drugsToSubmit.size() == 0) {
            toast("请添加药品");
            return;
        }
        // An end before the start is rejected. Equal times pass, so the default same-day range is
        // accepted.
        if (reminder.endTime < reminder.startTime) {
            toast("结束时间不能早于起始时间");
            return;
        }
        // buildDrugJson also sets fileName on each submitted drug, and those are the same objects
        // held in drugs.
        reminder.drugName = buildDrugJson(drugsToSubmit);
        reminder.withdrawalTime = buildWithdrawalTimeJson();
        if (cbEveryDay.isChecked()) {
            reminder.isEveryDay = 1;
        } else {
            reminder.isEveryDay = 0;
        }
        // Sends the selected members as one comma-joined proxy id string.
        presenter.saveRemindForUser(loginInfo.doctorId, joinProxyIds(selectedMembers), member.userName, reminder);
    }

    private String buildWithdrawalTimeJson() {
        // Built from the frequency label, the meal-timing label and the current take-time list,
        // all read from the screen state at submit time.
        WithdrawalTime withdrawalTime = new WithdrawalTime(tvTimeInterval.getText().toString().trim(), tvTime.getText().toString(), takeTimes);
        return "" + gson.toJson(withdrawalTime);
    }

    private String buildDrugJson(List<InfusionDrug> drugs) {
        // The file name uses the index in the filtered list. For example, with a photo at index 0
        // and none at index 1, the names are xxxdrug0.jpeg and an empty string.
        for (int i = 0; i < drugs.size(); i++) {
            if (TextUtils.isEmpty(drugs.get(i).path)) {
                drugs.get(i).fileName = "";
            } else {
                drugs.get(i).fileName = "xxxdrug" + i + ".jpeg";
            }
        }
        return "" + gson.toJson(drugs);
    }

    /**
     * Joins the ids with commas and no trailing comma. Ids a, b and c give "a,b,c", one id gives
     * "a", and an empty list gives "".
     */
    private String joinProxyIds(List<FMember> members) {
        String proxyids = "";
        for (int i = 0; i < members.size(); i++) {
            if (i == members.size() - 1) {
                proxyids += members.get(i).proxyId;
            } else {
                proxyids += members.get(i).proxyId + ",";
            }
        }
        return proxyids;
    }

    /**
     * Uses the same joining rule as joinProxyIds. Picking Monday and Wednesday gives their two
     * labels separated by a single comma.
     */
    private String joinWeekdays(List<String> days) {
        String weekDays = "";
        for (int i = 0; i < days.size(); i++) {
            if (i == days.size() - 1) {
                weekDays += days.get(i);
            } else {
                weekDays += days.get(i) + ",";
            }
        }
        return weekDays;
    }

    private void showWeeklyPicker() {
        com.obdavia.hospital.uicore.widget.MultiChoiceDialog dialog = new com.obdavia.hospital.uicore.widget.MultiChoiceDialog(mContext) {
            @Override
            public List<String> getItems() {
                return weekdayOptions;
            }
        };
        dialog.setTitleText("选择星期几");
        dialog.setOnChoiceListener(new com.obdavia.hospital.uicore.widget.MultiChoiceDialog.OnChoiceListener() {
            @Override
            public void onItemsChosen(List<String> items) {
                // Stores the chosen labels as one comma-separated string and shows that string on
                // the row.
                reminder.custom = joinWeekdays(items);
                zlWeeklyCustom.setRightInfo(reminder.custom);
                cbEveryDay.setChecked(false);
            }
        });
        dialog.show();
    }

    private void showDatePicker(final int timeViewId) {
        // The callback writes the picked time into reminder.startTime or reminder.endTime and the
        // text into the matching label, chosen by the view id captured here.
        DatePickDialog dialog = new DatePickDialog(mContext);
        dialog.setListener(new DatePickDialog.DateSelectListener() {
            @Override
            public void onDateSelected(String datetime, long time) {
                switch (timeViewId) {
                    case R.id.tv_start_time:
                        reminder.startTime = time;
                        tvStartTime.setText(datetime);
                        break;
                    case R.id.tv_end_time:
                        reminder.endTime = time;
                        tvEndTime.setText(datetime);
                        break;
                }
            }
        });
    }

    private void showMealPicker() {
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return mealOptions;
            }
        };
        dialog.setTitle("服用时间");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The meal label is kept only as text in tvTime. buildWithdrawalTimeJson reads it
                // back at submit time.
                tvTime.setText(mealOptions.get(position));
            }
        });
        dialog.show();
    }

    private void showPatientPicker() {
        MemberChoiceDialog dialog = new MemberChoiceDialog(mContext) {
            @Override
            public List<FMember> loadMembers() {
                return familyMembers;
            }
        };
        dialog.setTitleText("请选择提醒用户");
        dialog.setListener(new MemberChoiceDialog.MemberSelectListener() {
            @Override
            public void onMembersSelected(List<FMember> members) {
                // Replaces the selection as a whole. If an empty list comes back, the selection is
                // cleared but the label keeps its old names, and submitting then stops at the
                // member check.
                selectedMembers.clear();
                selectedMembers.addAll(members);
                if (selectedMembers.size() > 0) {
                    String names = "";
                    for (int i = 0; i < selectedMembers.size(); i++) {
                        if (i == 0) {
                            // Builds a comma-joined display string, using the mobile number for
                            // members without a userName.
                            names += TextUtils.isEmpty(selectedMembers.get(i).userName) ? selectedMembers.get(i).mobile : selectedMembers.get(i).userName;
                        } else {
                            names += "," + (TextUtils.isEmpty(selectedMembers.get(i).userName) ? selectedMembers.get(i).mobile : selectedMembers.get(i).userName);
                        }
                    }
                    zlPatient.setRightInfo(names);
                }
            }
        });
        dialog.show();
    }

    private void showFrequencyPicker() {
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return frequencyOptions;
            }
        };
        dialog.setTitle("选择服用次数");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tvTimeInterval.setText(frequencyOptions.get(position));
                // Replaces the take times with the preset for the picked frequency, each entry
                // starting at amount "0".
                takeTimes.clear();
                switch (position) {
                    case 0:
                        takeTimes.add(new TakeTime("12:00", "0", "粒"));
                        break;
                    case 1:
                        takeTimes.add(new TakeTime("07:00", "0", "粒"));
                        takeTimes.add(new TakeTime("17:00", "0", "粒"));
                        break;
                    case 2:
                        takeTimes.add(new TakeTime("07:00", "0", "粒"));
                        takeTimes.add(new TakeTime("12:00", "0", "粒"));
                        takeTimes.add(new TakeTime("17:00", "0", "粒"));
                        break;
                }
                timeAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    //region interface MedicationReminderView
    @Override
    public void showMedicationImages(List<Image> data) {
        // A success callback finishes the screen only when it is the last one expected. With two
        // photo uploads, a failure followed by a success gives 1 + 1 == 2, so the screen finishes.
        uploadSuccessCount++;
        if ((uploadFailCount + uploadSuccessCount) == pendingDrugs.size()) {
            hideProg();
            toast("提交成功");
            finishLayout();
        }
    }

    @Override
    public void showMedicationError(String msg) {
        // If the last expected callback is a failure, progress is hidden but the screen stays
        // open. For example, a success followed by a failure leaves the user on the form.
        uploadFailCount++;
        toast("" + msg);
        if ((uploadFailCount + uploadSuccessCount) == pendingDrugs.size()) {
            hideProg();
        }
    }


    @Override
    public void showMedicationReminder(MedicationReminderResult result) {
        // Fills pendingDrugs with the submitted drugs that have a photo path. Its size is fixed
        // before any upload starts.
        pendingDrugs.addAll(drugsToSubmit);
        Iterator<InfusionDrug> itor = pendingDrugs.iterator();
        while (itor.hasNext()) {
            if (TextUtils.isEmpty(itor.next().path)) {
                itor.remove();
            }
        }
        // With no photos there is nothing to upload, so the save alone completes the submission.
        if (pendingDrugs.size() > 0) {
            presenter.uploadDrugImages(result.remindId, drugsToSubmit);
        } else {
            hideProgress();
            finishLayout();
            toast("提交成功");
        }
    }

    @Override
    public void showProgress(String msg) {
        // Always shows the same loading text; the msg argument is not used.
        showProg("加载中");
    }

    @Override
    public void hideProgress() {
        hideProg();
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }
    //endregion

    //region image picker
    private ImageView currentImageView;
    private int currentDrugPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 257 with result code 1004 and non-null data. It also needs the
        // image view remembered by the row click.
        if (resultCode == 1004 && data != null && requestCode == 257) {
            if (currentImageView == null) {
                return;
            }
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // Uses the first picked image. It shows the preview right away, then compresses the
            // image for the row remembered at pick time.
            if (images.size() > 0) {
                ImageItem item = images.get(0);
                ImageLoader.loadDefault(mContext, item.path, currentImageView);
                compressAndUpload(new File(item.path), currentDrugPosition);
            }
        }
    }

    /**
     * Compresses at level 3 and delivers the result on the main thread. The subscription is added
     * to mCompositeDisposable, which holds it under the activity's control.
     */
    private void compressAndUpload(File file, final int drugPosition) {
        ImageCompressor.compress(mApp, file)
                .setLevel(3)
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object value) {
                        setPath((List<File>) value);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    private void setPath(List<File> files) {
                        if (files.size() > 0) {
                            // The drug's path is set only when compression emits at least one
                            // file. Until then the drug counts as having no photo at submit time.
                            drugs.get(drugPosition).path = files.get(0).getAbsolutePath();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // On a compression error the row keeps its previous path, and the user is
                        // asked to try again.
                        showError("压缩图片失败,请重试");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
    //endregion

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the view is going away. The null check covers a destroy that comes
        // before setUpViews created the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
