/*
 * Screen for creating an infusion reminder for one or more family members, each with drugs (a name
 * and an optional photo), daily bottle times, a repeat rule and a date range. Dialogs edit the
 * shared state held in drugList, takeTimes, selectedMembers and reminder. A title-bar right click
 * validates that state, turns drugs and times into JSON with Gson and calls
 * InfusionRemindPresenter.saveInfusionRemindForUser. The presenter answers through
 * showInfusionReminder with the new infusion id, and drug photos are uploaded under it. Each
 * upload reports back through showInfusionImages or showInfusionError, and these are counted until
 * every expected upload is accounted for. Photos come from ImageGridActivity under request 257 and
 * are compressed before their path is stored on the drug.
 */
package com.obdavia.hospital.doctor.ui.common;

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
import com.obdavia.hospital.core.entry.FMember;
import com.obdavia.hospital.core.entry.Image;
import com.obdavia.hospital.core.entry.InfusionDrug;
import com.obdavia.hospital.core.entry.InfusionRemind;
import com.obdavia.hospital.core.entry.InfusionReminderResult;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MyFamily;
import com.obdavia.hospital.core.entry.TakeTime;
import com.obdavia.hospital.core.entry.WithdrawalTime;
import com.obdavia.hospital.core.presenter.index.InfusionRemindPresenter;
import com.obdavia.hospital.core.view.index.InfusionReminderView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.BottleTakeTimeAdapter;
import com.obdavia.hospital.doctor.adapter.index.InfusionDrugAdapter;
import com.obdavia.hospital.doctor.widget.DatePickDialog;
import com.obdavia.hospital.doctor.widget.MemberChoiceDialog;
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

/**
 * 输液提醒
 */
public class FInfusionReminderActivity extends BaseActivity implements InfusionReminderView {
    @BindView(R.id.titleBar)
    Titlebar titleBar;
    @BindView(R.id.zl_patient)
    ZebraLayout zlPatient;
    @BindView(R.id.et_duration)
    EditText etDuration;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_drug)
    ZRecyclerView rvDrug;
    @BindView(R.id.tv_add_drug)
    TextView tvAddDrug;
    @BindView(R.id.rv_time)
    ZRecyclerView rvTime;
    @BindView(R.id.tv_time_interval)
    TextView tvTimeInterval;
    @BindView(R.id.cb_every_day)
    CheckBox cbEveryDay;
    @BindView(R.id.zl_weekly_custom)
    ZebraLayout zlWeeklyCustom;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Rows shown by drugAdapter; starts with one blank drug, and tv_add_drug appends more.
     */
    private List<InfusionDrug> drugList;
    private InfusionDrugAdapter drugAdapter;

    /**
     * Daily times shown by takeTimeAdapter; the interval picker replaces the whole list.
     */
    private List<TakeTime> takeTimes;
    private BottleTakeTimeAdapter takeTimeAdapter;

    private InfusionRemindPresenter presenter;

    private Gson gson;

    /**
     * Members the reminder is for; submit is refused while this is empty.
     */
    private List<FMember> selectedMembers;
    /**
     * Candidates offered by the patient picker: family members whose userType is empty.
     */
    public List<FMember> selectableMembers;
    private List<String> timeOptions;
    private List<String> intervalOptions;
    private List<String> weekdayOptions;
    private MyFamily family;
    private FMember member;

    /**
     * Set when a drug row's image is tapped and read when the picker returns, so the chosen photo
     * lands in that row.
     */
    private ImageView pendingImageView;
    private int drugIndex;

    private InfusionRemind reminder;
    private LoginInfo loginInfo;

    /**
     * Drugs that have a name or a photo at submit time; copies of the references in drugList.
     */
    private List<InfusionDrug> validDrugs = new ArrayList<>();

    /**
     * Valid drugs that have a photo path; their count is how many upload callbacks are awaited.
     */
    private List<InfusionDrug> drugsToUpload = new ArrayList<>();
    /**
     * Upload successes and failures since the last submit; both are reset on each submit.
     */
    private int uploadedCount;
    private int failedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infusion_reminder);
        // Binding must happen before setupViews, which uses the bound fields at once.
        ButterKnife.bind(this);

        setupViews();
    }

    private void setupViews() {
        titleBar.setOnTitleBarListener(this);

        reminder = new InfusionRemind();

        presenter = new InfusionRemindPresenter(this);
        // Cached login supplies doctorId for the save call.
        loginInfo = mCacheUtils.get(LoginInfo.class);

        // Gson with GsonAnnotationExclusion as its exclusion strategy, used for the drug and time
        // JSON.
        gson = new GsonBuilder().setExclusionStrategies(new GsonAnnotationExclusion()).create();

        drugList = new ArrayList<>();
        takeTimes = new ArrayList<>();
        selectedMembers = new ArrayList<>();
        selectableMembers = new ArrayList<>();

        // One empty row, so the drug list is never shown blank at first.
        drugList.add(new InfusionDrug("", "", ""));

        rvDrug.setLayoutManager(new LinearLayoutManager(this));
        drugAdapter = new InfusionDrugAdapter(drugList, mContext);
        rvDrug.setAdapter(drugAdapter);
        drugAdapter.setListener(new InfusionDrugAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                pendingImageView = (ImageView) view;
                drugIndex = position;

                // A single uncropped image is requested; onActivityResult uses only the first
                // item.
                mImagePicker.setMultiMode(false);
                mImagePicker.setCrop(false);

                Intent intent = new Intent(mContext, ImageGridActivity.class);
                // request code 257: pick a drug image
                startActivityForResult(intent, 257);
            }
        });

        // Two default times, matching the second interval option (index 1).
        takeTimes.add(new TakeTime("09:00", "0", "瓶"));
        takeTimes.add(new TakeTime("16:00", "0", "瓶"));
        rvTime.setLayoutManager(new LinearLayoutManager(this));
        takeTimeAdapter = new BottleTakeTimeAdapter(takeTimes, mContext);
        rvTime.setAdapter(takeTimeAdapter);

        // Today is formatted and parsed back, so start and end are midnight of today in local
        // time; e.g. 14:35 becomes 00:00 of the same day. The equal values pass the
        // end-before-start check.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date();
        String nowString = dateFormat.format(now);
        try {
            reminder.startTime = dateFormat.parse(nowString).getTime();
            reminder.endTime = dateFormat.parse(nowString).getTime();
        } catch (ParseException e) {
            // If parsing fails, the current instant is used for both bounds.
            reminder.startTime = now.getTime();
            reminder.endTime = now.getTime();
        }
        tvStartTime.setText(nowString);
        tvEndTime.setText(nowString);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            family = (MyFamily) bundle.getSerializable("BUNDLE_FAMILY");
            member = (FMember) bundle.getSerializable("BUNDLE_MEMBER");

            // When extras are present, member and family are read without null checks, and only a
            // member with an empty userType is preselected.
            if (TextUtils.isEmpty(member.userType)) {
                selectedMembers.add(member);

                // Shows the user name, falling back to the mobile number when the name is empty.
                String shownStr = TextUtils.isEmpty(member.userName) ? member.mobile : member.userName;
                zlPatient.setRightInfo(shownStr);
            }

            if (family.listFamilyMember != null && family.listFamilyMember.size() > 0) {
                for (FMember familyMember : family.listFamilyMember) {
                    if (TextUtils.isEmpty(familyMember.userType)) {
                        selectableMembers.add(familyMember);
                    }
                }
            }
        }

        timeOptions = new ArrayList<>();
        timeOptions.add("分钟");
        timeOptions.add("小时");

        intervalOptions = new ArrayList<>();
        intervalOptions.add("一天一次");
        intervalOptions.add("一天两次");
        intervalOptions.add("一天三次");

        weekdayOptions = new ArrayList<>();
        weekdayOptions.add("星期一");
        weekdayOptions.add("星期二");
        weekdayOptions.add("星期三");
        weekdayOptions.add("星期四");
        weekdayOptions.add("星期五");
        weekdayOptions.add("星期六");
        weekdayOptions.add("星期日");

        // Checking every day wipes any chosen weekdays; unchecking leaves reminder.custom as it
        // is.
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

    @OnClick({R.id.tv_time, R.id.zl_patient, R.id.tv_add_drug, R.id.time_interval_linear, R.id.tv_start_time,
            R.id.tv_end_time, R.id.zl_weekly_custom})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                showTimePicker();
                break;
            case R.id.zl_patient:
                showPatientPicker();
                break;
            case R.id.tv_add_drug:
                // Appends a blank row; blank rows are dropped again at submit.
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
                showWeeklyPicker();
                break;
        }
    }

    /**
     * Option at position n yields n+1 default times at 09:00, 16:00 and 20:00. Any times the user
     * edited are discarded.
     */
    private void showIntervalPicker() {
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return intervalOptions;
            }
        };
        dialog.setTitle("选择输液次数");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tvTimeInterval.setText(intervalOptions.get(position));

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

                takeTimeAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    /**
     * Checks run in this order: a member is selected, then at least one drug is valid, then end is
     * not before start. Only the first failing check is toasted.
     */
    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();

        if (selectedMembers.size() != 0) {
            validDrugs.clear();
            drugsToUpload.clear();
            uploadedCount = 0;
            failedCount = 0;

            // Removing blank rows from the copy leaves drugList intact. The drug objects are
            // shared, though, so buildDrugJson's fileName writes also reach drugList.
            validDrugs.addAll(drugList);
            Iterator<InfusionDrug> iterator = validDrugs.iterator();
            while (iterator.hasNext()) {
                InfusionDrug drug = iterator.next();
                // A row counts if it has either a name or a photo.
                if (TextUtils.isEmpty(drug.drugName) && TextUtils.isEmpty(drug.path)) {
                    iterator.remove();
                }
            }

            if (validDrugs.size() == 0) {
                toast("请添加药品");
            } else if (reminder.endTime < reminder.startTime) {
                toast("结束时间不能早于起始时间");
            } else {
                reminder.drugName = buildDrugJson(validDrugs);
                reminder.withdrawalTime = buildWithdrawalTimeJson();

                if (cbEveryDay.isChecked()) reminder.isEveryDay = 1;
                else reminder.isEveryDay = 0;

                // Sends the comma-joined proxy ids of all selected members, with the user name of
                // the member passed in the intent.
                presenter.saveInfusionRemindForUser(loginInfo.doctorId, joinProxyIds(selectedMembers),
                        member.userName, reminder);
            }
        } else {
            toast("请选择提醒用户");
        }
    }

    /**
     * Joins proxyId values with commas and no trailing comma; e.g. a, b, c gives "a,b,c", and an
     * empty list gives "".
     */
    private String joinProxyIds(List<FMember> members) {
        String string = "";
        for (int i = 0; i < members.size(); i++) {
            if (i == members.size() - 1) string += members.get(i).proxyId;
            else string += (members.get(i).proxyId + ",");
        }

        return string;
    }

    private String buildWithdrawalTimeJson() {
        // Duration text and unit label are joined by a comma; e.g. "30" and the minutes option
        // give "30," followed by that label. takeTimes is embedded as it currently stands.
        WithdrawalTime withdrawalTime = new WithdrawalTime("", etDuration.getText().toString().trim() + ","
                + tvTime.getText().toString(), takeTimes);

        String string = "";
        string += gson.toJson(withdrawalTime);

        return string;
    }

    /**
     * Sets fileName from the index in the list passed in, not from the row's position on screen.
     * E.g. for valid drugs [no photo, photo], the first gets "" and the second a name ending in
     * drug1.jpeg.
     */
    private String buildDrugJson(List<InfusionDrug> drugList) {
        for (int i = 0; i < drugList.size(); i++) {
            if (TextUtils.isEmpty(drugList.get(i).path)) {
                drugList.get(i).fileName = "";
            } else {
                drugList.get(i).fileName = "xxx" + "drug" + i + ".jpeg";
            }
        }

        String string = "";
        string += gson.toJson(drugList);

        return string;
    }

    /**
     * Comma-joins the chosen weekday labels in the order the dialog returns them; an empty choice
     * gives "".
     */
    private String joinWeekdays(List<String> weekdays) {
        String string = "";

        for (int i = 0; i < weekdays.size(); i++) {
            if (i == weekdays.size() - 1) string += weekdays.get(i);
            else string += (weekdays.get(i) + ",");
        }

        return string;
    }

    private void showWeeklyPicker() {
        MultiChoiceDialog multiChoiceDialog = new MultiChoiceDialog(mContext) {
            @Override
            public List<String> getItems() {
                return weekdayOptions;
            }
        };
        multiChoiceDialog.setTitleText("选择星期几");
        multiChoiceDialog.setOnChoiceListener(new MultiChoiceDialog.OnChoiceListener() {
            @Override
            public void onItemsChosen(List<String> selectedItems) {
                // E.g. choosing the first and third options stores those two labels joined by one
                // comma in reminder.custom.
                reminder.custom = joinWeekdays(selectedItems);
                zlWeeklyCustom.setRightInfo(reminder.custom);

                // 选了星期几，就不能勾选每天
                cbEveryDay.setChecked(false);
            }
        });
        multiChoiceDialog.show();
    }

    /**
     * Only records the chosen instant for start or end; their order is checked at submit.
     */
    private void showDatePicker(final int viewId) {
        new DatePickDialog(mContext).setListener(new DatePickDialog.DateSelectListener() {
            @Override
            public void onDateSelected(String datetime, long dateTimeInMillis) {
                switch (viewId) {
                    case R.id.tv_start_time:
                        reminder.startTime = dateTimeInMillis;
                        tvStartTime.setText(datetime);
                        break;
                    case R.id.tv_end_time:
                        reminder.endTime = dateTimeInMillis;
                        tvEndTime.setText(datetime);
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
                // Sets only the unit label; buildWithdrawalTimeJson reads it at submit.
                tvTime.setText(timeOptions.get(position));
            }
        });
        dialog.show();
    }

    private void showPatientPicker() {
        MemberChoiceDialog dialog = new MemberChoiceDialog(mContext) {

            @Override
            public List<FMember> loadMembers() {
                return selectableMembers;
            }
        };
        dialog.setTitleText("请选择提醒用户");
        dialog.setListener(new MemberChoiceDialog.MemberSelectListener() {
            @Override
            public void onMembersSelected(List<FMember> members) {
                // Replaces the selection. An empty result clears selectedMembers but leaves the
                // old label on screen, and submit is then refused.
                selectedMembers.clear();
                selectedMembers.addAll(members);

                if (selectedMembers.size() > 0) {
                    String string = "";
                    // Builds a comma-separated display list, using each member's name or else
                    // their mobile.
                    for (int i = 0; i < selectedMembers.size(); i++) {
                        if (i == 0) {
                            string += (TextUtils.isEmpty(selectedMembers.get(i).userName) ?
                                    selectedMembers.get(i).mobile : selectedMembers.get(i).userName);
                        } else {
                            string += ("," + (TextUtils.isEmpty(selectedMembers.get(i).userName) ?
                                    selectedMembers.get(i).mobile : selectedMembers.get(i).userName));
                        }
                    }

                    zlPatient.setRightInfo(string);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void showInfusionImages(List<Image> images) {
        // Done once successes plus failures reach the number of photo drugs. If the last callback
        // is a success, the screen closes even if earlier uploads failed.
        uploadedCount++;
        if (failedCount + uploadedCount == drugsToUpload.size()) {
            hideProg();
            toast("提交成功");
            finishLayout();
        }
    }

    @Override
    public void showInfusionError(String error) {
        // When this failure is the last awaited callback, progress is hidden and the screen stays
        // open.
        failedCount++;
        toast("" + error);
        if (failedCount + uploadedCount == drugsToUpload.size()) hideProg();
    }

    @Override
    public void showInfusionReminder(InfusionReminderResult result) {
        // Fills the expected-upload list with valid drugs that carry a photo path.
        drugsToUpload.addAll(validDrugs);
        Iterator<InfusionDrug> iterator = drugsToUpload.iterator();
        while (iterator.hasNext()) {
            InfusionDrug drug = iterator.next();
            if (TextUtils.isEmpty(drug.path)) iterator.remove();
        }

        // Uploads go under the new infusion id; with no photos, the save alone completes the flow.
        if (drugsToUpload.size() > 0) presenter.uploadDrugImages(result.infusionId, validDrugs);
        else {
            hideProgress();
            finishLayout();
            toast("提交成功");
        }
    }

    @Override
    public void showProgress(String msg) {
        // Always shows the same loading text; msg is not used.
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
        // result code 1004: images were picked
        if (resultCode == 1004 && data != null &&
                requestCode == 257 && pendingImageView != null) {
            @SuppressWarnings("unchecked")
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images.size() > 0) {
                ImageItem imageItem = images.get(0);
                ImageLoader.loadDefault(mContext, imageItem.path, pendingImageView);
                // drugIndex is passed now because it can change before compression finishes.
                compressAndUpload(new File(imageItem.path), drugIndex);
            }
        }
    }

    private void compressAndUpload(File tempImageFile, final int pos) {

        // Compresses at level 3 and delivers on the main thread. Until then, the row keeps
        // whatever path it had before.
        ImageCompressor.compress(mApp, tempImageFile).setLevel(3)
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<List<File>>() {
                    @Override
                    public void next(List<File> files) {
                        if (files.size() > 0) {
                            // Stores the compressed file's path; buildDrugJson and the upload
                            // decide from this path whether the drug has a photo.
                            drugList.get(pos).path = files.get(0).getAbsolutePath();
                        }
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        // Registers the subscription in mCompositeDisposable along with the
                        // activity's other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override

                    public void error(String error) {
                        // On failure, the row's path is left unchanged and the user is asked to
                        // retry.
                        showError("压缩图片失败,请重试");

                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null only if onCreate did not reach setupViews.
        if (presenter != null) presenter.onDestroy();
    }

}
