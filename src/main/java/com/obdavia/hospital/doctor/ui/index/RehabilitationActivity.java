/*
 * Screen where a doctor writes five rehabilitation guidance texts for one patient and submits
 * them. The patient comes either from the BUNDLE_PATIENT extra of the starting intent or from a
 * dialog that lists the doctor's patients. That dialog opens once PatientListPresenter answers
 * through getPatientSuccess. Tapping the title bar's right action copies the five texts into one
 * Rehabilitation object and sends it through RehabilitationPresenter, together with the cached
 * doctor id and the patient's user id. On success the screen shows a toast and closes.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MyPatientResult;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.Rehabilitation;
import com.obdavia.hospital.core.presenter.index.PatientListPresenter;
import com.obdavia.hospital.core.presenter.index.RehabilitationPresenter;
import com.obdavia.hospital.core.view.index.MyPatientView;
import com.obdavia.hospital.core.view.index.RehabilitationView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.SimpleListDialog;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 康复指导界面
 */

public class RehabilitationActivity extends BaseActivity implements RehabilitationView,MyPatientView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.zl_patient)
    ZebraLayout zlPatient;
    @BindView(R.id.et_diagnosis)
    EditText etDiagnosis;//出院诊断
    @BindView(R.id.et_digest)
    EditText etDigest;//疾病流程摘要
    @BindView(R.id.et_main_point)
    EditText etMainPoint;//康复训练要点
    @BindView(R.id.et_short_guide)
    EditText etShortGuide;//近期指导注意事项
    @BindView(R.id.et_long_guide)
    EditText etLongGuide;//远期指导注意事项
    /**
     * Selected patient; it stays null until an intent extra or a dialog choice sets it, and
     * submission is refused while it is null.
     */
    private Patient mPatient;
    /**
     * Created once and overwritten field by field on each submission, so a retry after an error
     * resends the same object with the latest texts.
     */
    private Rehabilitation mRehabilitation;

    /**
     * Refilled in place by getPatientSuccess; dialog row positions index directly into it.
     */
    private List<Patient> patientList ;
    private LoginInfo loginInfo;
    private PatientListPresenter patientPresenter;
    private RehabilitationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rehabilitation);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Both presenters take this activity as their view, so their results come back through the
     * callbacks below.
     */
    private void initView() {
        titleBar.setOnTitleBarListener(this);
        patientPresenter = new PatientListPresenter(this);
        presenter = new RehabilitationPresenter(this);
        patientList = new ArrayList<>();
        loginInfo = mCacheUtils.getObject(LoginInfo.class);
        mRehabilitation = new Rehabilitation();
        Bundle b = getIntent().getExtras();
        if(b!=null){
            mPatient = (Patient) b.getSerializable("BUNDLE_PATIENT");
            // The shown name falls back to the mobile number when trueName is null or empty.
            String name = TextUtils.isEmpty(mPatient.trueName)?mPatient.mobile:mPatient.trueName;
            zlPatient.setRightInfo(name);
        }
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // The five texts are read at the moment of the tap; empty fields are sent as empty strings
        // rather than skipped.
        if(mPatient!=null){
            mRehabilitation.diagnosis = etDiagnosis.getText().toString();
            mRehabilitation.digest = etDigest.getText().toString();
            mRehabilitation.mainpoint  = etMainPoint.getText().toString();
            mRehabilitation.shortguidance = etShortGuide.getText().toString();
            mRehabilitation.longguidance = etLongGuide.getText().toString();
            presenter.sentRehabilitation(loginInfo.doctorId, mPatient.userId,mRehabilitation);
        }else {
            toast("请选择患者");
        }

    }

    @OnClick(R.id.zl_patient)
    public void onViewClicked() {
        // Every tap requests the list again, so the dialog shows the patients returned by the
        // newest load rather than an earlier one.
        patientPresenter.loadPatients(loginInfo.doctorId);
    }

    @Override
    public void getPatientSuccess(MyPatientResult result) {
        // A null memberList keeps the old list and opens no dialog, while an empty list still
        // opens an empty dialog.
        if(result.memberList!=null){
            patientList.clear();
            patientList.addAll(result.memberList);
            showPatientsDialog();
        }
    }

    private void showPatientsDialog() {
        SimpleListDialog dialog = new SimpleListDialog(mContext) {
            @Override
            public List<String> getListDatas() {
                // Labels are rebuilt from patientList in list order, so row n matches
                // patientList.get(n) in the click handler below.
                return  prase2String(patientList);
            }
        };
        dialog.setTitle("选择患者");
        dialog.setOnItemClickListener(new SimpleListDialog.OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Choosing a row only sets the patient and its label; nothing is sent until the
                // title bar action.
                mPatient = patientList.get(position);
                String name = TextUtils.isEmpty(mPatient.trueName)?mPatient.mobile:mPatient.trueName;
                zlPatient.setRightInfo(name);
            }
        });
        dialog.show();
    }
    /**
     * Unlike the row label, the dialog passes the mobile number through AppUtils.formatMobile when
     * a patient has no true name.
     */
    private List<String> prase2String(List<Patient> patientList) {
        List<String> datas = new ArrayList<>();
        for(Patient patient:patientList){
            datas.add(TextUtils.isEmpty(patient.trueName)? AppUtils.formatMobile(patient.mobile):patient.trueName);
        }
        return datas;
    }


    @Override
    public void sendRehabilitationSuccess() {
        toast("提交成功");
        // Closes the screen only after a successful submission; errors arrive in showError and
        // leave the form open for another try.
        finishLayout();
    }

    @Override
    public void showProgress(String msg) {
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
}
