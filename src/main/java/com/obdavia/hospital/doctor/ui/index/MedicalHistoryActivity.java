/*
 * Edits three text fields of a health-record detail bean and saves them through the presenter. The
 * intent extras set the mode: an operation code, an optional bean, family bundle, patient and
 * record id. Operation 3 makes the screen read-only, and other operations except 1 prefill the
 * fields from the bean. On a successful save it posts a refresh event carrying the edited bean and
 * closes.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FamilyBundle;
import com.obdavia.hospital.core.entry.HealthRecDetailBean;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.UserHealthRecordsIdBean;
import com.obdavia.hospital.core.presenter.index.HealthRecordExtraPresenter;
import com.obdavia.hospital.core.view.index.UserHealthRecordsIdView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.eventbus.RefreshHealthRecDetailBean;
import com.obdavia.hospital.uicore.widget.Titlebar;

import org.greenrobot.eventbus.EventBus;

public class MedicalHistoryActivity extends BaseActivity implements View.OnClickListener, UserHealthRecordsIdView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.et_yy)
    EditText etYy;
    @BindView(R.id.et_zy)
    EditText etZy;
    @BindView(R.id.et_yf)
    EditText etYf;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;

    private Patient patient;
    /**
     * Only operation 1 may arrive without a bean and starts with blank fields. Operation 3
     * disables editing, and other values prefill the fields and allow saving.
     */
    private int operation;
    private HealthRecDetailBean healthRecDetail;
    private HealthRecordExtraPresenter presenter;
    private FamilyBundle familyBundle;
    private String recordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_history);
        ButterKnife.bind(this);
        presenter = new HealthRecordExtraPresenter(this);
        Bundle extras = getIntent().getExtras();
        patient = (Patient) extras.getSerializable("BUNDLE_PATIENT");
        operation = extras.getInt("operation");
        healthRecDetail = (HealthRecDetailBean) extras.getSerializable("bean");
        familyBundle = (FamilyBundle) extras.getSerializable("FAMILY_BUNDLE");
        recordId = extras.getString("id");
        // For any operation other than 1, a missing bean asks the screen to close.
        if (operation != 1 && healthRecDetail == null) {
            finishLayout();
        }
        titleBar.setOnTitleBarListener(this);
        // operation 3 is read-only
        if (operation != 3) {
            btSave.setOnClickListener(this);
        } else {
            rlSave.setVisibility(View.GONE);
            etYf.setEnabled(false);
            etYy.setEnabled(false);
            etZy.setEnabled(false);
        }
        // This gives the save an object to write into when no bean was passed, as with operation
        // 1.
        if (healthRecDetail == null) {
            healthRecDetail = new HealthRecDetailBean();
        }
        if (operation != 1) {
            fillFields();
        }
    }

    private void fillFields() {
        etYy.setText(healthRecDetail.usagedrug);
        etZy.setText(healthRecDetail.hospitalization);
        etYf.setText(healthRecDetail.vaccination);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                // The edits go into the same bean instance that was passed in or created, so the
                // event posted after a successful save carries these values.
                healthRecDetail.usagedrug = etYy.getText().toString();
                healthRecDetail.hospitalization = etZy.getText().toString();
                healthRecDetail.vaccination = etYf.getText().toString();
                // When a family bundle is present, its familyHead is sent as the user id.
                // Otherwise patient.userId is used, so without a bundle the BUNDLE_PATIENT extra
                // is required.
                if (familyBundle != null) {
                    presenter.saveHealthRecordExtra(familyBundle.familyHead, operation, recordId, healthRecDetail, familyBundle);
                } else {
                    presenter.saveHealthRecordExtra(patient.userId, operation, recordId, healthRecDetail, familyBundle);
                }
                break;
        }
    }

    @Override
    public void showError(String msg) {
        // On error the screen closes after the toast, and unsaved edits are lost.
        toast(msg);
        finishLayout();
    }

    @Override
    public void showHealthRecordId(UserHealthRecordsIdBean bean) {
        // The event carries the locally edited bean, not data from the server's reply.
        EventBus.getDefault().post(new RefreshHealthRecDetailBean(healthRecDetail));
        finishLayout();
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
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
