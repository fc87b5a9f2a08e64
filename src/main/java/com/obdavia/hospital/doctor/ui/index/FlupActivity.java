/*
 * Form for a follow-up visit to a contracted family, opened either for a new record of a given
 * family or, with a FlupHistory extra, as a read-only view of an existing record. FamilyPresenter2
 * loads data and calls back showFamilyInfo, showFollowupDoctor or showFamilies, and those
 * callbacks plus the pickers fill doctorDetail, which the save button validates and sends. Picks
 * from the label lists are stored as 1-based code strings that fillDetail maps back to labels, so
 * list order and those codes must stay in step. Tapping a member row opens FlupRecordActivity with
 * that member, the family info and serviceDate.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Family;
import com.obdavia.hospital.core.entry.FamilyInfo;
import com.obdavia.hospital.core.entry.FlupHistory;
import com.obdavia.hospital.core.entry.FollowupDoctorDetail;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.PersonInfo;
import com.obdavia.hospital.core.presenter.index.FamilyPresenter2;
import com.obdavia.hospital.core.view.index.FamilyView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.FamilyMemberAdapter2;
import com.obdavia.hospital.doctor.widget.DatePickDialog;
import com.obdavia.hospital.uicore.widget.NumEditDialog;
import com.obdavia.hospital.uicore.widget.SimpleListDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.util.ParseUtils;

import java.util.ArrayList;
import java.util.List;

public class FlupActivity extends BaseActivity implements FamilyView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_flup_type)
    ZebraLayout zlFlupType;
    @BindView(R.id.tv_familyName)
    TextView tvFamilyName;
    @BindView(R.id.zl_family)
    ZebraLayout zlFamily;
    @BindView(R.id.zl_phone)
    ZebraLayout zlPhone;
    @BindView(R.id.zl_time)
    ZebraLayout zlTime;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.zl_address)
    ZebraLayout zlAddress;
    @BindView(R.id.zl_service_type)
    ZebraLayout zlServiceType;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.bottom_linear)
    LinearLayout bottomLinear;

    private FamilyPresenter2 presenter;
    private LoginInfo loginInfo;

    /**
     * Set by showFamilyInfo for a new record or rebuilt by fillDetail for a loaded one; a new
     * record is saved under its followupId, and it is passed along when a member row is tapped.
     */
    private FamilyInfo familyInfo;

    /**
     * Labels in code order, so index 0 is saved as code "1"; fillDetail's code-to-label branches
     * must follow the same order.
     */
    private List<String> followupTypes = new ArrayList<>();
    private List<String> serviceLocations = new ArrayList<>();
    private List<String> serviceModes = new ArrayList<>();

    private List<PersonInfo> persons = new ArrayList<>();
    private FamilyMemberAdapter2 adapter;

    /**
     * The record being edited or shown; showFollowupDoctor replaces it wholesale, so the pickers
     * always write into the current object.
     */
    private FollowupDoctorDetail doctorDetail = new FollowupDoctorDetail();

    private String serviceDate;//用于单个家庭成员随访记录携带

    private FlupHistory history;//点击历史进来，历史对象

    private Family family;//家庭的对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flup);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The activity handles its own title bar; the right action opens the history list and is
        // blanked below when a history record is shown.
        titleBar.setOnTitleBarListener(this);

        followupTypes.add("康复保健");
        followupTypes.add("健康教育");
        followupTypes.add("心里咨询");
        followupTypes.add("计生指导");

        serviceLocations.add("机构");
        serviceLocations.add("家庭");
        serviceLocations.add("社区");
        serviceModes.add("上门");
        serviceModes.add("电话");
        serviceModes.add("短信");
        serviceModes.add("门诊");
        serviceModes.add("义诊");

        presenter = new FamilyPresenter2(this);
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        adapter = new FamilyMemberAdapter2(persons, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        adapter.setListener(new FamilyMemberAdapter2.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view, int pos) {
                // pos indexes persons, the same list the adapter displays, so the tapped row and
                // the member passed on match.
                PersonInfo personInfo = persons.get(pos);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_PERSON_INFO", personInfo);
                bundle.putSerializable("BUNDLE_FAMILY_INFO", familyInfo);
                bundle.putString("BUNDLE_DATE", serviceDate);//新建的时候，传项目上级的服务时间，如果是点击历史进来，传该历史的时间
                go(FlupRecordActivity.class, bundle);
            }
        });

        // With no extras neither branch runs, so nothing loads and family stays null until one is
        // chosen through the family row.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            history = (FlupHistory) extras.getSerializable("BUNDLE_HISTORY");

            if (history != null) {//点击历史进来的

                // Showing a history record: every field row is disabled and the save area hidden,
                // then the stored record is requested and arrives in showFollowupDoctor.
                titleBar.setRightInfo("");
                zlFlupType.setEnabled(false);
                zlFamily.setEnabled(false);
                zlPhone.setEnabled(false);
                zlTime.setEnabled(false);
                zlAddress.setEnabled(false);
                zlServiceType.setEnabled(false);
                line.setVisibility(View.GONE);
                bottomLinear.setVisibility(View.GONE);

                presenter.loadFollowupDetail(history.followupId);
            } else {
                // New record: the BUNDLE_FAMILY extra is needed here because its name and orderId
                // are used straight away; its members come back in showFamilyInfo.
                family = (Family) extras.getSerializable("BUNDLE_FAMILY");
                tvFamilyName.setText(TextUtils.isEmpty(family.userName) ? "" : family.userName);
                presenter.loadFamilyInfo(family.orderId);
            }
        }

    }

    @OnClick({R.id.btn_save, R.id.zl_phone, R.id.zl_address, R.id.zl_time, R.id.zl_flup_type, R.id.zl_family, R.id.zl_service_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // team_order_id is taken from family just before saving; when a history record is
                // shown, family is the one fillDetail built from that record, and the save uses
                // the history's followupId instead of the family info's.
                if (validateForm(doctorDetail, family)) {
                    doctorDetail.team_order_id = family.orderId;
                    if (history != null) {
                        presenter.saveFollowupDetail(loginInfo.doctorId, history.followupId, doctorDetail);
                    } else {
                        presenter.saveFollowupDetail(loginInfo.doctorId, familyInfo.followupId, doctorDetail);
                    }
                }
                break;
            case R.id.zl_phone:
                inputPhone();
                break;
            case R.id.zl_address:
                chooseServiceLocation();
                break;
            case R.id.zl_time:
                chooseServiceDate();
                break;
            case R.id.zl_flup_type:
                chooseFlupType();
                break;
            case R.id.zl_family:
                // The family list comes back in showFamilies, which opens the picker.
                presenter.loadFamilies(loginInfo.doctorId);
                break;
            case R.id.zl_service_type:
                chooseServiceMode();
                break;
        }
    }

    /**
     * 校验表单必填项
     */
    private boolean validateForm(FollowupDoctorDetail doctorDetail, Family family) {

        // Checks run in a fixed order and only the first missing item is reported: with type and
        // phone set but no service date, only the date message shows and false is returned. A
        // family is required only when no history record is shown.
        boolean flag = false;
        if (family == null && history == null) {
            toast("请选择签约家庭");
            return flag;
        }
        if (TextUtils.isEmpty(doctorDetail.followup_type)) {
            toast("请选择随访类型");
        } else if (TextUtils.isEmpty(doctorDetail.phone_num)) {
            toast("请填写联系方式");
        } else if (TextUtils.isEmpty(doctorDetail.service_date)) {
            toast("请选择服务时间");
        } else if (TextUtils.isEmpty(doctorDetail.service_location)) {
            toast("请选择服务地点");
        } else if (TextUtils.isEmpty(doctorDetail.service_mode)) {
            toast("请选择服务方式");
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        go(FlupHistoryActivity.class);
    }

    /**
     * 选择服务地点
     */
    private void chooseServiceLocation() {
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return serviceLocations;
            }
        };
        dialog.setTitle("服务地点");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Stores the 1-based code, not the label: picking the third location stores "3",
                // which fillDetail turns back into that same label.
                doctorDetail.service_location = (pos + 1) + "";
                String data = serviceLocations.get(pos);
                zlAddress.setRightInfo(data);
            }
        });
        dialog.show();
    }

    /**
     * 随访类别
     */
    private void chooseFlupType() {
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return followupTypes;
            }
        };
        dialog.setTitle("随访类型");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Same 1-based coding as the location picker, read back by the first group of
                // branches in fillDetail.
                doctorDetail.followup_type = (pos + 1) + "";
                String data = followupTypes.get(pos);
                zlFlupType.setRightInfo(data);
            }
        });
        dialog.show();
    }

    /**
     * 选择服务方式
     */

    private void chooseServiceMode() {
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return serviceModes;
            }
        };
        dialog.setTitle("服务方式");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Five modes map to codes "1" to "5", matching the last group of branches in
                // fillDetail.
                doctorDetail.service_mode = (pos + 1) + "";
                String data = serviceModes.get(pos);
                zlServiceType.setRightInfo(data);
            }
        });
        dialog.show();
    }

    /**
     * 选择服务日期
     */
    private void chooseServiceDate() {
        DatePickDialog dialog = new DatePickDialog(mContext);
        dialog.setListener(new DatePickDialog.DateSelectListener() {
            @Override
            public void onDateSelected(String data, long time) {
                // The record and serviceDate both get the selected time as the decimal string of
                // the long, while the screen shows the formatted text.
                doctorDetail.service_date = time + "";
                serviceDate = time + "";//用于单个家庭成员随访记录携带
                tvServiceTime.setText(data);
            }
        });

    }

    /**
     * 输入联系方式电话
     */
    private void inputPhone() {
        NumEditDialog dialog = new NumEditDialog(this) {
            @Override
            public String getTitle() {
                return "填写联系电话";
            }

            @Override
            public boolean validate(String num) {
                return true;
            }
        };
        dialog.setListener(new NumEditDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String num) {
                // Any confirmed number replaces the phone, including one prefilled from the family
                // info.
                doctorDetail.phone_num = num;
                zlPhone.setRightInfo(doctorDetail.phone_num);
            }
        });
        dialog.show();
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showFamilyError(String msg) {
        showProg(msg);
    }

    @Override
    public void showLoadingState() {
        hideProg();
    }

    @Override
    public void showFamilies(final List<Family> families) {
        // Labels are built in the same order as families, so the picked position indexes both;
        // picking a family replaces family and reloads its info, which overwrites phone, date and
        // members.
        final List<String> datas = new ArrayList<>();
        for (Family f : families) {
            datas.add(f.userName);
        }
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                return datas;
            }
        };
        dialog.setTitle("选择家庭");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                family = families.get(pos);
                tvFamilyName.setText(TextUtils.isEmpty(family.userName) ? "" : family.userName);
                presenter.loadFamilyInfo(family.orderId);
            }
        });
        dialog.show();
    }

    @Override
    public void showFamilyInfo(FamilyInfo familyInfo) {
        this.familyInfo = familyInfo;
        // Phone and service date are copied into both the screen and doctorDetail, so a fresh
        // record passes those two validateForm checks without the user touching them.
        zlPhone.setRightInfo(familyInfo.userPhoneNum);
        tvServiceTime.setText(TextUtils.isEmpty(familyInfo.nowDate) ? "" : ParseUtils.formatDate(familyInfo.nowDate, "yyyy-MM-dd"));
        doctorDetail.phone_num = familyInfo.userPhoneNum;
        doctorDetail.service_date = familyInfo.nowDate;
        serviceDate = familyInfo.nowDate; //用于点击家庭成员随访记录时，携带时间

        // An empty or missing member list clears the previous members from the screen.
        persons.clear();
        if (familyInfo.listFamilyInfo != null && familyInfo.listFamilyInfo.size() > 0) {
            persons.addAll(familyInfo.listFamilyInfo);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoadingState() {
        // Shows the success toast and closes the screen.
        toast("保存成功");
        finishLayout();
    }

    @Override
    public void showFollowupDoctor(FollowupDoctorDetail detail) {
        // Replacing the record object makes later picks and saves act on the loaded record.
        this.doctorDetail = detail;
        fillDetail(doctorDetail);
    }

    private void fillDetail(FollowupDoctorDetail detail) {
        // Codes map to the same labels as the picker lists; a missing or unknown code leaves the
        // row as it was.
        if ("1".equals(detail.followup_type)) {
            zlFlupType.setRightInfo("康复保健");
        } else if ("2".equals(detail.followup_type)) {
            zlFlupType.setRightInfo("健康教育");
        } else if ("3".equals(detail.followup_type)) {
            zlFlupType.setRightInfo("心理咨询");
        } else if ("4".equals(detail.followup_type)) {
            zlFlupType.setRightInfo("计生指导");
        }

        tvFamilyName.setText(TextUtils.isEmpty(detail.familyName) ? "" : detail.familyName);

        zlPhone.setRightInfo(TextUtils.isEmpty(detail.phone_num) ? "" : detail.phone_num);
        tvServiceTime.setText(TextUtils.isEmpty(detail.service_date) ? "" : ParseUtils.formatDate(detail.service_date, "yyyy-MM-dd"));
        // serviceDate follows the loaded record, so tapping a member passes that record's date.
        serviceDate = detail.service_date;
        if ("1".equals(detail.service_location)) {
            zlAddress.setRightInfo("机构");
        } else if ("2".equals(detail.service_location)) {
            zlAddress.setRightInfo("家庭");
        } else if ("3".equals(detail.service_location)) {
            zlAddress.setRightInfo("社区");
        }

        if ("1".equals(detail.service_mode)) {
            zlServiceType.setRightInfo("上门");
        } else if ("2".equals(detail.service_mode)) {
            zlServiceType.setRightInfo("电话");
        } else if ("3".equals(detail.service_mode)) {
            zlServiceType.setRightInfo("短信");
        } else if ("4".equals(detail.service_mode)) {
            zlServiceType.setRightInfo("门诊");
        } else if ("5".equals(detail.service_mode)) {
            zlServiceType.setRightInfo("义诊");
        }

        // family is rebuilt from the record so that saving has an orderId and validateForm a
        // family while a history record is shown.
        family = new Family();
        family.orderId = detail.team_order_id;
        family.userName = detail.familyName;

        /**
         * 用于fillDetail 成员列表中的家庭成员的服务记录
         */
        familyInfo = new FamilyInfo();
        // Only followupId and the phone are set; this object is what a member tap passes on.
        familyInfo.followupId = detail.followupId;
        familyInfo.userPhoneNum = detail.phone_num;

        // An empty member list keeps the rows already shown.
        if (detail.listFamilyInfo != null && detail.listFamilyInfo.size() > 0) {
            persons.clear();
            persons.addAll(detail.listFamilyInfo);
            adapter.notifyDataSetChanged();
        }
    }
}
