/*
 * Lets the user choose which of a patient's data go with a dual referral: the patient's own health
 * record and a set of medical records, each behind a tick image that toggles inclusion. On start
 * it requests health records by userId and medical records by mobile. The presenters answer
 * through getUserHealthRecordListSuccess and getDualReferralMedicalRecordsSuccess, which fill
 * healthRecord and medicalRecords. Tapping the medical row opens ReferralMedicalRecordsActivity
 * with the list, and the list it returns replaces medicalRecords in onActivityResult. The select
 * button adds the chosen health record id and the joined ids of selected records to the incoming
 * bundle, then opens DualReferralHospitalListActivity.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.DualReferralMedicalRecord;
import com.obdavia.hospital.core.entry.HealthRecordBean;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.hospitalUnion.DualReferralRecordsPresenter;
import com.obdavia.hospital.core.presenter.index.HealthRecordListPresenter;
import com.obdavia.hospital.core.view.hospitalUnion.DualReferralRecordsView;
import com.obdavia.hospital.core.view.index.HealthRecordListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.index.HealthRecordCategoryActivity;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class SelectDataActivity extends BaseActivity implements DualReferralRecordsView, HealthRecordListView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.iv_medical)
    ImageView ivMedical;
    @BindView(R.id.medical_linear)
    LinearLayout medicalLinear;
    @BindView(R.id.iv_health)
    ImageView ivHealth;
    @BindView(R.id.health_linear)
    LinearLayout healthLinear;
    @BindView(R.id.select_btn)
    StateButton selectBtn;


    private DualReferralRecordsPresenter recordPresenter;
    private HealthRecordListPresenter healthPresenter;

    /**
     * Replaced by the list returned from ReferralMedicalRecordsActivity, so after a return this
     * field no longer points at the list filled on load.
     */
    private ArrayList<DualReferralMedicalRecord> medicalRecords; //病历列表
    /**
     * Stays null until the loaded list has a bean whose relation is "自己". While it is null, the
     * health row does nothing and an empty record id is sent.
     */
    private HealthRecordBean healthRecord;
    /**
     * Mirrors the medical tick image only; the records actually sent follow each record's own
     * isSelected flag.
     */
    private boolean medicalSelected = true;
    /**
     * Starts true, so a found health record is sent unless the user unticks it.
     */
    private boolean healthSelected = true;
    /**
     * The incoming extras are reused and extended on select, so whatever the caller passed also
     * reaches DualReferralHospitalListActivity.
     */
    private Bundle bundle;
    private Patient patient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_data);
        ButterKnife.bind(this);

        titleBar.setOnTitleBarListener(this);

        medicalRecords = new ArrayList<>();
        recordPresenter = new DualReferralRecordsPresenter(this);
        healthPresenter = new HealthRecordListPresenter(this);

        bundle = getIntent().getExtras();
        // Read without a null check, so the intent must carry BUNDLE_PATIENT.
        patient = (Patient) bundle.getSerializable("BUNDLE_PATIENT");


        //获取患者的健康档案列表
        if (TextUtils.isEmpty(patient.userId)) {//userId不存在则直接跳过网络请求
            // Without a userId the health row is hidden and healthRecord stays null, so the record
            // id sent is "".
            healthLinear.setVisibility(View.GONE);
        } else {
            healthPresenter.loadHealthRecordList(patient.userId, 5);
        }

        //获取病历列表
        if (!TextUtils.isEmpty(patient.mobile)) {
            // Without a mobile the list stays empty, and select then sends an empty id string.
            recordPresenter.getDualReferralRecords(patient.mobile);
        }

    }

    @OnClick({R.id.medical_linear, R.id.iv_medical, R.id.health_linear, R.id.iv_health, R.id.select_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.medical_linear: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_PATIENT", patient);
                bundle.putSerializable(ReferralMedicalRecordsActivity.BUNDLE_MEDICLE_LIST, medicalRecords);
                // Request code 257 is the one onActivityResult matches to read the list back.
                goForResult(ReferralMedicalRecordsActivity.class, 257, bundle);
                break;
            }
            case R.id.iv_medical:
                // Each toggle writes the new state into every record, so the master tick overrides
                // individual choices. Turning it off clears all records, and joinRecordIds then
                // gives "".
                if (medicalSelected) {
                    ivMedical.setImageResource(R.drawable.morel01);
                    medicalSelected = false;
                    for (DualReferralMedicalRecord medicalRecord : medicalRecords) {
                        medicalRecord.isSelected = medicalSelected;
                    }
                } else {
                    ivMedical.setImageResource(R.drawable.morel03);
                    medicalSelected = true;
                    for (DualReferralMedicalRecord medicalRecord : medicalRecords) {
                        medicalRecord.isSelected = medicalSelected;
                    }
                }
                break;
            case R.id.health_linear:
                if (healthRecord != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("operation", 3);
                    bundle1.putSerializable("bean", healthRecord);
                    bundle1.putSerializable("BUNDLE_PATIENT", patient);
                    go(HealthRecordCategoryActivity.class, bundle1);
                }
                break;
            case R.id.iv_health:
                // Only the flag and the image change; the flag is read when select is pressed.
                if (healthSelected) {
                    ivHealth.setImageResource(R.drawable.morel01);
                    healthSelected = false;
                } else {
                    ivHealth.setImageResource(R.drawable.morel03);
                    healthSelected = true;
                }
                break;
            case R.id.select_btn:
                if (bundle != null) {
                    // The health id is sent only when it is both ticked and found, for example
                    // ticked with no matching bean gives "".
                    String recordId = (healthSelected && healthRecord != null) ? healthRecord.userHealthRecordsId : "";
                    // Ids of the records that are ticked are joined.
                    String interrogationBeans = joinRecordIds(medicalRecords);
                    bundle.putString("BUNDLE_RECORDID", recordId);
                    bundle.putString("BUNDLE_INTERROGATIONID", interrogationBeans);
                    go(DualReferralHospitalListActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void getUserHealthRecordListSuccess(List<HealthRecordBean> healthRecordBeenList) {
        // Takes the first bean with the matching relation and ignores any later ones.
        for (HealthRecordBean bean : healthRecordBeenList) {
            if ("自己".equals(bean.relation)) {
                healthRecord = bean;
                break;
            }
        }

    }

    @Override
    public void deleteHealthRecordSuccess(int pos) {

    }

    @Override
    public void getDualReferralMedicalRecordsSuccess(List<DualReferralMedicalRecord> list) {
        // Clearing first means a repeated load replaces the records instead of adding duplicates.
        medicalRecords.clear();
        medicalRecords.addAll(list);
    }


    @Override
    public void showProgress(String desc) {
        showProg("加载中");
    }

    @Override
    public void hideProgress() {
        hideProg();
    }

    /**
     * 处理从下个界面返回的数据
     * 主要看用户的勾选情况决定病历按钮是否显示选中
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 257 && resultCode == RESULT_OK) {
            // The returned list replaces the local one, isSelected flags included, and getExtras
            // is read without a check, which relies on the result intent having been set with
            // extras, as ReferralMedicalRecordsActivity does.
            medicalRecords = (ArrayList<DualReferralMedicalRecord>) data.getExtras().getSerializable(ReferralMedicalRecordsActivity.BUNDLE_MEDICLE_LIST);
            boolean selectedMedicalRecord = false;
            // The master tick is on if any record is selected. For example, one of three ticked
            // sets medicalSelected true and shows morel03, and the next tap on the image then
            // clears all three.
            for (DualReferralMedicalRecord medicalRecord : medicalRecords) {
                if (medicalRecord.isSelected) {
                    selectedMedicalRecord = true;
                    break;
                }
            }
            medicalSelected = selectedMedicalRecord;
            if (selectedMedicalRecord) {
                ivMedical.setImageResource(R.drawable.morel03);
            } else {
                ivMedical.setImageResource(R.drawable.morel01);
            }
        }
    }

    /**
     * Comma-joins the ids of the selected records, e.g. selected a and c give "a,c". None selected
     * gives "".
     */
    private String joinRecordIds(ArrayList<DualReferralMedicalRecord> medicalRecords) {
        String departmentIds = "";
        for (DualReferralMedicalRecord record : medicalRecords) {
            if (record.isSelected) {
                // The comma is added only before the second and later ids, so no leading separator
                // appears.
                departmentIds += (departmentIds.isEmpty() ? "" : ",") + record.id;
            }
        }
        return departmentIds;
    }

}
