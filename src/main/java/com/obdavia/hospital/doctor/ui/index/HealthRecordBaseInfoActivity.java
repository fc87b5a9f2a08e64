/*
 * Lets the user fill in or edit a person's basic health record and save it through
 * HealthRecordPresenter. onCreate reads the patient, operation type, existing record, family
 * bundle and record id from the intent extras. It then wires click listeners unless the operation
 * type is 3, and fills the views from the record unless the type is 1. Each row's click opens a
 * ListPopup or an edit dialog, and the dialog's callback writes the chosen value into the shared
 * healthRecord bean and shows it on the row. Saving runs validateInput first, and a successful
 * save callback closes the screen and posts a RefreshHealthRecDetailBean event carrying the edited
 * bean.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FamilyBundle;
import com.obdavia.hospital.core.entry.HealthRecDetailBean;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.UserHealthRecordsIdBean;
import com.obdavia.hospital.core.presenter.index.HealthRecordPresenter;
import com.obdavia.hospital.core.view.index.UserHealthRecordsIdView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.eventbus.RefreshHealthRecDetailBean;
import com.obdavia.hospital.uicore.widget.DropChooseLayout;
import com.obdavia.hospital.uicore.widget.ListPopup;
import com.obdavia.hospital.uicore.widget.NumEditDialog;
import com.obdavia.hospital.uicore.widget.SimpleEditDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.util.AppUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 健康档案编辑界面
 */

public class HealthRecordBaseInfoActivity extends BaseActivity implements View.OnClickListener, UserHealthRecordsIdView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.dc_relation)
    DropChooseLayout dcRelation;
    @BindView(R.id.zr_name)
    ZebraLayout zrName;
    @BindView(R.id.dc_sex)
    DropChooseLayout dcSex;
    @BindView(R.id.zr_jg)
    ZebraLayout zrJg;
    @BindView(R.id.zr_birth)
    ZebraLayout zrBirth;
    @BindView(R.id.zr_phone)
    ZebraLayout zrPhone;
    @BindView(R.id.zr_id)
    ZebraLayout zrId;
    @BindView(R.id.zr_work_address)
    ZebraLayout zrWorkAddress;
    @BindView(R.id.dc_mz)
    DropChooseLayout dcMz;
    @BindView(R.id.zr_edu)
    ZebraLayout zrEdu;
    @BindView(R.id.dc_ywgms)
    DropChooseLayout dcYwgms;
    @BindView(R.id.dc_xx)
    DropChooseLayout dcXx;
    @BindView(R.id.dc_hyzt)
    DropChooseLayout dcHyzt;
    @BindView(R.id.dc_syzt)
    DropChooseLayout dcSyzt;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.tv_currentAddress)
    TextView tvCurrentAddress;
    @BindView(R.id.address_linear)
    LinearLayout addressLinear;//当前地址区域，有地址时展示
    @BindView(R.id.line)
    View line;//分割线
    /**
     * Used only at save time: its userId is the owner id sent to the presenter when no
     * FamilyBundle was passed in.
     */
    private Patient patient;//信息传值bean
    /**
     * Read from the "operation" extra. Value 1 allows starting without a record and skips
     * fillViews, and value 3 hides the save bar and attaches no listeners. The value is passed
     * unchanged to saveHealthRecord.
     */
    private int operationType;//操作类型，新增，查看更新等
    /**
     * The one bean that every popup and dialog callback writes into, that validateInput checks,
     * and that is sent on save and posted in the refresh event. After onCreate it is never null.
     */
    private HealthRecDetailBean healthRecord;//健康档案数据
    /**
     * Passed unchanged to saveHealthRecord; this class never reads or changes it.
     */
    private String recordId;//  健康档案编号

    /**
     * Created in onCreate with this activity as its view, so the presenter reports back through
     * the UserHealthRecordsIdView callbacks below; released in onDestroy.
     */
    private HealthRecordPresenter presenter;
    /**
     * When present, its familyHead replaces patient.userId as the owner id in the save call, and
     * the bundle itself is also handed to the presenter.
     */
    private FamilyBundle familyBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_record_base_info);
        // Must follow setContentView and come before any use of titleBar or the other bound
        // fields; until the binding runs they are all null.
        ButterKnife.bind(this);
        presenter = new HealthRecordPresenter(this);
        //页面间传参
        Bundle bundle = getIntent().getExtras();
        patient = (Patient) bundle.getSerializable("BUNDLE_PATIENT");
        operationType = bundle.getInt("operation");
        healthRecord = (HealthRecDetailBean) bundle.getSerializable("bean");
        familyBundle = ((FamilyBundle) bundle.getSerializable("FAMILY_BUNDLE"));
        recordId = bundle.getString("id");
        // For any operation type other than 1, a record must have come in the extras, and without
        // one the screen is closed. finishLayout does not return from onCreate, so the code below
        // still runs with the fallback bean.
        if (operationType != 1) {
            if (healthRecord == null) {
                finishLayout();
            }
        }
        //设置监听
        titleBar.setOnTitleBarListener(this);
        // Types other than 3 make every drop-down row, every text row and the save button report
        // to onClick. Type 3 sets none of these listeners and hides the save bar, so the form can
        // only be viewed.
        if (operationType != 3) {
            dcSex.setOnClickListener(this);
            dcMz.setOnClickListener(this);
            dcXx.setOnClickListener(this);
            dcYwgms.setOnClickListener(this);
            dcHyzt.setOnClickListener(this);
            dcSyzt.setOnClickListener(this);
            dcRelation.setOnClickListener(this);
            zrName.setOnClickListener(this);
            zrPhone.setOnClickListener(this);
            zrBirth.setOnClickListener(this);
            zrJg.setOnClickListener(this);
            zrId.setOnClickListener(this);
            zrWorkAddress.setOnClickListener(this);
            zrEdu.setOnClickListener(this);
            btSave.setOnClickListener(this);
        } else {
            rlSave.setVisibility(View.GONE);
        }
        // Gives the popup and dialog callbacks a bean to write into when none was passed, as in
        // type 1. It also keeps fillViews from dereferencing null on the path where finishLayout
        // was already called.
        if (healthRecord == null) {
            healthRecord = new HealthRecDetailBean();
        }

        if (operationType == 1) {//如果是新增，则不必填充数据
            return;
        } else {
            fillViews();
        }
    }

    /**
     * 填充内容
     */
    private void fillViews() {
        // Copies each bean field into its row. Fields are passed to the widgets as they are, so
        // null fields go straight through.
        dcRelation.setText(healthRecord.relation);
        try {
            // A gender of "2" shows the female label and any other non-null code shows the male
            // label. A null gender makes equals throw, and the catch shows the "未选择" text instead.
            dcSex.setText(healthRecord.gender.equals("2") ? "女" : "男");
        } catch (Exception e) {
            dcSex.setText("未选择");
        }
        dcMz.setText(healthRecord.national);
        dcYwgms.setText(healthRecord.allergy);
        dcXx.setText(healthRecord.blood);
        dcHyzt.setText(healthRecord.marital);
        dcSyzt.setText(healthRecord.fertility);
        zrName.setRightInfo(healthRecord.name);
        zrPhone.setRightInfo(healthRecord.tel);
        zrJg.setRightInfo(healthRecord.nativePlace);
        zrBirth.setRightInfo(healthRecord.age);
        zrId.setRightInfo(healthRecord.card);
        zrWorkAddress.setRightInfo(healthRecord.workUnits);
        zrEdu.setRightInfo(healthRecord.education);
        // The address row and its divider are only turned visible here and never hidden, so
        // without an address they keep the visibility set in the layout. This screen has no editor
        // for the current address.
        if (!TextUtils.isEmpty(healthRecord.currentAddress)) {
            addressLinear.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tvCurrentAddress.setText(healthRecord.currentAddress);
        }
    }

    /**
     * Chooses an editor by the clicked view's id. The drop-down rows show an anonymous ListPopup
     * anchored at the row over a fixed list. The text rows open a SimpleEditDialog or
     * NumEditDialog, and each confirm callback updates the bean field and the row text together.
     */
    @Override
    public void onClick(View v) {
        //选择列表
        switch (v.getId()) {
            case R.id.dc_relation:
                // The chosen entry is stored word for word in relation, so these strings are
                // exactly what gets saved.
                final List<String> list0 = Arrays.asList("自己", "丈夫", "妻子", "父亲", "母亲 ", "岳父 ", "岳母 ", "儿子", "女儿");
                ListPopup listPopup0 = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return list0;
                    }
                };
                listPopup0.show(this, dcRelation);
                listPopup0.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        String select = list0.get(position);
                        healthRecord.relation = select;
                        dcRelation.setText(select);
                    }
                });
                break;
            case R.id.dc_sex:
                // Unlike the other lists, sex is saved as a code rather than the label shown. For
                // example, picking index 1 ("女") stores "2", which fillViews maps back to the same
                // label.
                final List<String> list1 = Arrays.asList("男", "女");
                ListPopup listPopup1 = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return list1;
                    }
                };
                listPopup1.show(this, dcSex);
                listPopup1.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        String select = list1.get(position);
                        dcSex.setText(select);
                        //男为"1"，女为"2"
                        healthRecord.gender = select.equals("男") ? "1" : "2";
                    }
                });
                break;
            case R.id.dc_mz:
                // As with relation, the label itself becomes the stored national value, and the
                // same holds for the allergy, blood, marital and fertility lists below.
                final List<String> list2 = Arrays.asList("汉族", "苗族", "壮族", "回族", "满族", "维吾尔族", "彝族", "土家族", "藏族", "蒙古族", "其它民族");
                ListPopup listPopup2 = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return list2;
                    }
                };
                listPopup2.show(this, dcMz);
                listPopup2.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        String select = list2.get(position);
                        healthRecord.national = select;
                        dcMz.setText(select);
                    }
                });
                break;
            case R.id.dc_ywgms:
                final List<String> list3 = Arrays.asList("青霉素过敏", "磺胺", "链霉素", "其他");
                ListPopup listPopup3 = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return list3;
                    }
                };
                listPopup3.show(this, dcYwgms);
                listPopup3.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        String select = list3.get(position);
                        healthRecord.allergy = select;
                        dcYwgms.setText(select);
                    }
                });
                break;
            case R.id.dc_xx:
                final List<String> list4 = Arrays.asList("A型", "B型", "AB型", "O型");
                ListPopup listPopup4 = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return list4;
                    }
                };
                listPopup4.show(this, dcXx);
                listPopup4.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        String select = list4.get(position);
                        healthRecord.blood = select;
                        dcXx.setText(select);
                    }
                });
                break;
            case R.id.dc_hyzt:
                final List<String> list5 = Arrays.asList("未婚", "已婚", "离异", "丧偶");
                ListPopup listPopup5 = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return list5;
                    }
                };
                listPopup5.show(this, dcHyzt);
                listPopup5.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        String select = list5.get(position);
                        healthRecord.marital = select;
                        dcHyzt.setText(select);
                    }
                });
                break;
            case R.id.dc_syzt:
                final List<String> list6 = Arrays.asList("未生育", "备孕期", "怀孕期", "已生育");
                ListPopup listPopup6 = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return list6;
                    }
                };
                listPopup6.show(this, dcSyzt);
                listPopup6.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        String select = list6.get(position);
                        healthRecord.fertility = select;
                        dcSyzt.setText(select);
                    }
                });
                break;
            case R.id.zr_name:
                SimpleEditDialog simpleEditDialogName = new SimpleEditDialog(this) {
                    @Override
                    public String getTitle() {
                        return "真实姓名";
                    }

                    @Override
                    public boolean validate(String text) {
                        // Returns true for any text, empty text included, so the name dialog
                        // applies no check of its own. Emptiness is caught later in validateInput.
                        return true;
                    }
                };
                simpleEditDialogName.setListener(new SimpleEditDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        healthRecord.name = text;
                        zrName.setRightInfo(text);
                    }
                });
                simpleEditDialogName.show();
                break;
            case R.id.zr_phone:
                // Phone entry uses the numeric dialog, and its validate accepts everything, so no
                // length or format check happens here.
                NumEditDialog numEditDialogPhone = new NumEditDialog(this) {
                    @Override
                    public String getTitle() {
                        return "联系电话";
                    }

                    @Override
                    public boolean validate(String text) {
                        return true;
                    }
                };
                numEditDialogPhone.setListener(new NumEditDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String num) {
                        zrPhone.setRightInfo(num);
                        healthRecord.tel = num;
                    }
                });
                numEditDialogPhone.show();
                break;
            case R.id.zr_jg:
                SimpleEditDialog simpleEditDialogJg = new SimpleEditDialog(this) {
                    @Override
                    public String getTitle() {
                        return "籍贯";
                    }

                    @Override
                    public boolean validate(String text) {
                        return true;
                    }
                };
                simpleEditDialogJg.setListener(new SimpleEditDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        zrJg.setRightInfo(text);
                        healthRecord.nativePlace = text;
                    }
                });
                simpleEditDialogJg.show();
                break;
            // This row edits the record's age, not a date: the dialog title is "年龄" and the value
            // goes to healthRecord.age.
            case R.id.zr_birth:
                NumEditDialog numEditDialogBirth = new NumEditDialog(this) {
                    @Override
                    public String getTitle() {
                        return "年龄";
                    }

                    @Override
                    public boolean validate(String text) {
                        return true;
                    }
                };
                numEditDialogBirth.setListener(new NumEditDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String num) {
                        // Parsing rejects anything that is not an integer. For example, "" or "3a"
                        // throws, a toast appears, and the bean and row stay unchanged. The input
                        // "042" parses to 42, so the row shows "042" while the bean stores "42".
                        int age;
                        try {
                            age = Integer.parseInt(num);
                        } catch (NumberFormatException e) {
                            toast("请输入年龄");
                            return;
                        }
                        zrBirth.setRightInfo(num);
                        healthRecord.age = age + "";
                    }
                });
                numEditDialogBirth.show();
                break;
            case R.id.zr_id:
                SimpleEditDialog simpleEditDialogId = new SimpleEditDialog(this) {
                    @Override
                    public String getTitle() {
                        return "身份证号";
                    }

                    // Delegates the ID card check to AppUtils.isIdCard. On failure it toasts and
                    // hands false back to SimpleEditDialog; on success it returns true.
                    @Override
                    public boolean validate(String text) {
                        boolean isValid = AppUtils.isIdCard(text);
                        if (!isValid)
                            HealthRecordBaseInfoActivity.this.toast("请输入正确的身份证号码");
                        return isValid;
                    }
                };
                simpleEditDialogId.setListener(new SimpleEditDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        healthRecord.card = text;
                        zrId.setRightInfo(text);
                    }
                });
                simpleEditDialogId.show();
                break;
            case R.id.zr_work_address:
                SimpleEditDialog simpleEditDialogWorkAddress = new SimpleEditDialog(this) {
                    @Override
                    public String getTitle() {
                        return "工作单位";
                    }

                    @Override
                    public boolean validate(String text) {
                        return true;
                    }
                };
                simpleEditDialogWorkAddress.setListener(new SimpleEditDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        healthRecord.workUnits = text;
                        zrWorkAddress.setRightInfo(text);
                    }
                });
                simpleEditDialogWorkAddress.show();
                break;
            case R.id.zr_edu:
                SimpleEditDialog simpleEditDialogEdu = new SimpleEditDialog(this) {
                    @Override
                    public String getTitle() {
                        return "教育程度";
                    }

                    @Override
                    public boolean validate(String text) {
                        return true;
                    }
                };
                simpleEditDialogEdu.setListener(new SimpleEditDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        healthRecord.education = text;
                        zrEdu.setRightInfo(text);
                    }
                });
                simpleEditDialogEdu.show();
                break;

            //保存数据
            case R.id.bt_save:
                // Nothing is sent unless validateInput passes. The owner id is
                // familyBundle.familyHead when a bundle exists and otherwise patient.userId. The
                // operation type, recordId and bean go through unchanged, and familyBundle is
                // passed in both branches (null in the second).
                if (validateInput()) {
                    if (familyBundle != null) {
                        presenter.saveHealthRecord(familyBundle.familyHead, operationType, recordId, healthRecord, familyBundle);
                    } else {
                        presenter.saveHealthRecord(patient.userId, operationType, recordId, healthRecord, familyBundle);
                    }
                }
                break;
        }
    }

    /**
     * 点击保存时输入验证
     */
    private boolean validateInput() {
        // Checks run in this fixed order and stop at the first empty field, so only one toast
        // shows per attempt. For example, with relation and name filled but gender empty, the
        // result is the "请选择性别" toast and false. ID card, work unit, education, ethnicity,
        // allergy, blood type, marital and fertility status are not required.
        if (TextUtils.isEmpty(healthRecord.relation)) {
            toast("请选择与我的关系");
            return false;
        }
        if (TextUtils.isEmpty(healthRecord.name)) {
            toast("请填写真实姓名");
            return false;
        }
        if (TextUtils.isEmpty(healthRecord.gender)) {
            toast("请选择性别");
            return false;
        }
        if (TextUtils.isEmpty(healthRecord.nativePlace)) {
            toast("请填写籍贯");
            return false;
        }
        if (TextUtils.isEmpty(healthRecord.age)) {
            toast("请填写年龄");
            return false;
        }
        if (TextUtils.isEmpty(healthRecord.tel)) {
            toast("请填写联系电话");
            return false;
        }
        return true;
    }

    /**
     * Any error reported by the presenter is shown as a toast, and then the screen closes.
     */
    @Override
    public void showError(String msg) {
        toast(msg);
        finishLayout();
    }

    /**
     * Reached after a successful save. The screen closes and the current bean is posted on the
     * default EventBus as RefreshHealthRecDetailBean so that subscribers can show the new values.
     */
    @Override
    public void showHealthRecordId(UserHealthRecordsIdBean bean) {
        finishLayout();
        EventBus.getDefault().post(new RefreshHealthRecDetailBean(healthRecord));
    }

    @Override
    public void showHealthRecordIdError(String msg) {
        showProg(msg);
    }

    @Override
    public void showLoadingState() {
        hideProg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate ended before the presenter was assigned.
        if (presenter != null) presenter.onDestroy();
    }

}
