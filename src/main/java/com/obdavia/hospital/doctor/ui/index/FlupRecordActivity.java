/*
 * Displays and edits a FollowupPatientDetail for one person. initData reads a PersonInfo, a
 * FamilyInfo and a date string from the launching Intent's extras, fills the header rows from the
 * person, and asks FollowupDetailPresenter to load the detail for the family's followupId and the
 * person's health_record_id. The detail returned through showFollowupPatientDetail fills the text
 * boxes and becomes the object that the save button later refills from the form and sends back
 * with the same two ids.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FamilyInfo;
import com.obdavia.hospital.core.entry.FollowupPatientDetail;
import com.obdavia.hospital.core.entry.PersonInfo;
import com.obdavia.hospital.core.presenter.index.FollowupDetailPresenter;
import com.obdavia.hospital.core.view.index.FollowupPatientDetailView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.util.ParseUtils;

public class FlupRecordActivity extends BaseActivity implements FollowupPatientDetailView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_object)
    ZebraLayout zlObject;
    @BindView(R.id.zl_sex)
    ZebraLayout zlSex;
    @BindView(R.id.zl_age)
    ZebraLayout zlAge;
    @BindView(R.id.zl_phone)
    ZebraLayout zlPhone;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.zl_time)
    ZebraLayout zlTime;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_blood_pressure)
    EditText etBloodPressure;
    @BindView(R.id.et_blood_sugar)
    EditText etBloodSugar;
    @BindView(R.id.et_heart_rate)
    EditText etHeartRate;
    @BindView(R.id.et_temperature)
    EditText etTemperature;
    @BindView(R.id.et_Symptom)
    EditText etSymptom;
    @BindView(R.id.et_drug_guide)
    EditText etDrugGuide;
    @BindView(R.id.et_health_guide)
    EditText etHealthGuide;
    @BindView(R.id.et_other)
    EditText etOther;
    private PersonInfo person;
    private FamilyInfo family;
    private String serviceDate;
    private FollowupDetailPresenter presenter;
    /**
     * Starts as an empty object so save still has something to fill if no detail has loaded; once
     * loaded it is replaced, and fields the form does not edit go back exactly as loaded.
     */
    private FollowupPatientDetail detail = new FollowupPatientDetail();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flup_record);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData(){
        presenter = new FollowupDetailPresenter(this);
        // All three extras are required: person and family are dereferenced without checks, and
        // serviceDate is formatted at once.
        Bundle b = getIntent().getExtras();
        person = (PersonInfo) b.getSerializable("BUNDLE_PERSON_INFO");
        family = (FamilyInfo) b.getSerializable("BUNDLE_FAMILY_INFO");
        serviceDate = b.getString("BUNDLE_DATE");
        // tvServiceTime shows the date passed in at launch, while zlTime later shows the date
        // stored on the loaded detail.
        tvServiceTime.setText(ParseUtils.formatDate(serviceDate, "yyyy-MM-dd"));
        zlObject.setRightInfo(person.name);
        // sex is a code string: "1" shows 男, "2" shows 女, and anything else, null included, shows
        // 未填写; calling equals on the constant keeps a null sex from throwing.
        if ("1".equals(person.sex)){
            zlSex.setRightInfo("男");
        }else if("2".equals(person.sex)){
            zlSex.setRightInfo("女");
        }else {
            zlSex.setRightInfo("未填写");
        }
        zlPhone.setRightInfo(person.phone_num);
        zlAge.setRightInfo(person.age);
        //加载随访详情
        presenter.loadDetail(family.followupId, person.health_record_id);
    }
    /**
     * Also wired by the binder class; the switch handles only the save id, so any other id does
     * nothing.
     */
    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Each field takes the raw box text, so an empty box sends an empty string rather
                // than keeping the loaded value.
                detail.body_height = etHeight.getText().toString();
                detail.body_weight = etWeight.getText().toString();
                detail.heart_rate = etHeartRate.getText().toString();
                detail.body_temperature = etTemperature.getText().toString();
                detail.blood_pressure =  etBloodPressure.getText().toString();
                detail.blood_sugar = etBloodSugar.getText().toString();
                detail.symptom = etSymptom.getText().toString();
                detail.medication_guidance = etDrugGuide.getText().toString();
                detail.health_guidance = etHealthGuide.getText().toString();
                detail.other_thing = etOther.getText().toString();
                // The launch date always overwrites whatever date the loaded detail held.
                detail.service_date = serviceDate;
                presenter.saveDetail(family.followupId, person.health_record_id, detail);
                break;
        }
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showFollowupPatientDetail(FollowupPatientDetail followupPatientDetail) {
        // Keeps the presenter's object so the next save updates it rather than the empty initial
        // one.
        detail = followupPatientDetail;
        // Null or empty values become an empty string, so each box is cleared rather than left
        // with earlier text.
        etHeight.setText(TextUtils.isEmpty(detail.body_height)?"":detail.body_height);
        etWeight.setText(TextUtils.isEmpty(detail.body_weight)?"":detail.body_weight);
        etHeartRate.setText(TextUtils.isEmpty(detail.heart_rate)?"":detail.heart_rate);
        etTemperature.setText(TextUtils.isEmpty(detail.body_temperature)?"":detail.body_temperature);
        etBloodPressure.setText(TextUtils.isEmpty(detail.blood_pressure)?"":detail.blood_pressure);
        etBloodSugar.setText(TextUtils.isEmpty(detail.blood_sugar)?"":detail.blood_sugar);
        etSymptom.setText(TextUtils.isEmpty(detail.symptom)?"":detail.symptom);
        etDrugGuide.setText(TextUtils.isEmpty(detail.medication_guidance)?"":detail.medication_guidance);
        etHealthGuide.setText(TextUtils.isEmpty(detail.health_guidance)?"":detail.health_guidance);
        etOther.setText(TextUtils.isEmpty(detail.other_thing)?"":detail.other_thing);
        // zlTime shows the loaded detail's own date as yyyy-MM-dd, which can differ from the
        // launch date in tvServiceTime.
        zlTime.setRightInfo(ParseUtils.formatDate(detail.service_date, "yyyy-MM-dd"));
    }

    @Override
    public void showMessage(String message) {
        showProg(message);
    }

    @Override
    public void showLoading() {
        hideProg();
    }

    @Override
    public void hideLoading() {
        finishLayout();
    }
}
