/*
 * Lists the referral medical records passed in for a patient and lets the user open one or create
 * a new one, then hands the list, with its isSelected flags, back to the caller. A row tap asks
 * ReferralMedicalRecordsPresenter for the full record, and getMedicalRecordSuccess opens it in
 * FinishMedicalRecordActivity. The new-record button opens the same screen for result. On
 * RESULT_OK, DualReferralRecordsPresenter reloads the patient's records by mobile, and
 * getDualReferralMedicalRecordsSuccess appends only records not already listed, then redraws the
 * adapter. Leaving by the back key or the title bar's left button sets RESULT_OK with the list
 * under BUNDLE_MEDICLE_LIST.
 */
package com.obdavia.hospital.doctor.ui.hospitalUnion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.DualReferralMedicalRecord;
import com.obdavia.hospital.core.entry.MedicalRecord;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.hospitalUnion.DualReferralRecordsPresenter;
import com.obdavia.hospital.core.presenter.hospitalUnion.ReferralMedicalRecordsPresenter;
import com.obdavia.hospital.core.view.hospitalUnion.DualReferralRecordsView;
import com.obdavia.hospital.core.view.hospitalUnion.ReferralMedicalRecordsView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.index.FinishMedicalRecordActivity;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 病历选择
 */
public class ReferralMedicalRecordsActivity extends BaseActivity implements ReferralMedicalRecordsView, DualReferralRecordsView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.new_patient_btn)
    StateButton newPatientBtn;


    private ReferralMedicalRecordsPresenter recordsPresenter;
    private DualReferralRecordsPresenter dualRecordPresenter;
    private ReferralMedicalAdapter mAdapter;
    /**
     * The list read from the extras is the one shown, extended with new records and returned on
     * exit, so SelectDataActivity gets back any records added here.
     */
    private ArrayList<DualReferralMedicalRecord> referralMedicalList;
    private Patient mPatient;
    public static final String BUNDLE_MEDICLE_LIST = "BUNDLE_MEDICLE_LIST";
    /**
     * Request code of the new-record screen, matched in onActivityResult.
     */
    public static final int REQ_RECORD = 0x110;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_medical_records);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        titleBar.setOnTitleBarListener(this);
        recordsPresenter = new ReferralMedicalRecordsPresenter(this);
        dualRecordPresenter = new DualReferralRecordsPresenter(this);

        Bundle bundle = getIntent().getExtras();
        // Both extras are read without null checks, so the intent must carry BUNDLE_PATIENT and
        // BUNDLE_MEDICLE_LIST.
        mPatient = (Patient) bundle.getSerializable("BUNDLE_PATIENT");
        referralMedicalList = (ArrayList<DualReferralMedicalRecord>) bundle.getSerializable(ReferralMedicalRecordsActivity.BUNDLE_MEDICLE_LIST);
        //显示
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ReferralMedicalAdapter(referralMedicalList, mContext, true);
        rv.setAdapter(mAdapter);
        //设置空数据布局
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);

        mAdapter.setOnReferralMedicalClickListener(new ReferralMedicalAdapter.OnReferralMedicalClickListener() {
            @Override
            public void OnReferralMedicalClick(int pos) {
                // pos is used as an index into referralMedicalList, which relies on the adapter
                // rows being in the list's order.
                DualReferralMedicalRecord referralMedicalRecord = referralMedicalList.get(pos);
                recordsPresenter.getMedicalRecord(referralMedicalRecord.id);
            }
        });

    }

    @OnClick(R.id.new_patient_btn)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_PATIENT", mPatient);
        bundle.putInt("FROM_TYPE", 261);
        // Started for result so that onActivityResult can reload the record list after a record is
        // created.
        goForResult(FinishMedicalRecordActivity.class, REQ_RECORD, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_RECORD) {
            if (resultCode == RESULT_OK) {//新建病例成功
                //刷新会诊记录
                dualRecordPresenter.getDualReferralRecords(mPatient.mobile);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set on key-down, before super handles the key and closes the screen, so
        // the list also reaches the caller when the user leaves with the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(BUNDLE_MEDICLE_LIST, referralMedicalList);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTitleBarLeftClick() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_MEDICLE_LIST, referralMedicalList);
        intent.putExtras(bundle);
        // setResult has to come before finishLayout so the result is in place when the screen
        // closes.
        setResult(RESULT_OK, intent);
        finishLayout();
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void getMedicalRecordSuccess(MedicalRecord medicalRecord) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_MEDICAL_RECORD", medicalRecord);
        bundle.putInt("FROM_TYPE", 258);
        // Opened with go, not for result, so viewing a record never triggers a reload.
        go(FinishMedicalRecordActivity.class, bundle);
    }

    @Override
    public void getDualReferralMedicalRecordsSuccess(List<DualReferralMedicalRecord> list) {
        // Drops each incoming record whose non-empty id equals the id of a record already held.
        // Records with an empty id are never treated as duplicates. For example, local ids {a, b}
        // and incoming {b, c, ""} leave c and "" to be added.
        Iterator<DualReferralMedicalRecord> iterator = list.iterator();
        while (iterator.hasNext()) {
            DualReferralMedicalRecord recordNet = iterator.next();
            for (DualReferralMedicalRecord recordLocal : referralMedicalList) {
                if (!TextUtils.isEmpty(recordNet.id) && !TextUtils.isEmpty(recordLocal.id) && recordNet.id.equals(recordLocal.id)) {
                    iterator.remove();
                }
            }
        }
        // The records that remain are marked selected before they are appended, so a newly fetched
        // record starts out ticked.
        for (Iterator<DualReferralMedicalRecord> iterator2 = list.iterator(); iterator2.hasNext(); ) {
            DualReferralMedicalRecord medicalRecord = iterator2.next();
            medicalRecord.isSelected = true;
        }
        //显示
        referralMedicalList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    public void showProgress(String desc) {
        showProg("加载中");
    }

    public void hideProgress() {
        hideProg();
    }

}
