/*
 * Edits eleven examination fields of a health record in one form, reading the patient, operation,
 * record bean, family bundle and record id from the intent extras. On save the field texts are
 * copied back into the bean and sent through PhysicalRecordSavePresenter; on success the updated
 * bean is posted on EventBus as RefreshHealthRecDetailBean and the screen closes. A save error
 * toasts and also closes the screen. Operation 3 hides the save button and disables every field,
 * and only operation 1 skips filling the fields from the bean.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FamilyBundle;
import com.obdavia.hospital.core.entry.HealthRecDetailBean;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.UserHealthRecordsIdBean;
import com.obdavia.hospital.core.presenter.index.PhysicalRecordSavePresenter;
import com.obdavia.hospital.core.view.index.UserHealthRecordsIdView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.eventbus.RefreshHealthRecDetailBean;
import com.obdavia.hospital.uicore.widget.Titlebar;

import org.greenrobot.eventbus.EventBus;

/**
 * 体格检查: edits the physical examination sections of a health record. Operation 1 starts from
 * an empty bean, operation 3 shows the data read-only.
 */
public class HealthCheckActivity extends BaseActivity implements View.OnClickListener, UserHealthRecordsIdView {

    Titlebar titleBar;
    EditText etOphthalmology;
    EditText etVision;
    EditText etHearing;
    EditText etFoot;
    EditText etSportFunc;
    EditText etUrineAnalysis;
    EditText etMammaryGland;
    EditText etVulva;
    EditText etVagina;
    EditText etPalace;
    EditText etCervical;
    Button btSave;

    private Patient patient;
    private int operation;
    private HealthRecDetailBean healthRecDetail;
    private PhysicalRecordSavePresenter presenter;
    private FamilyBundle familyBundle;
    private String recordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_check);
        titleBar = (Titlebar) findViewById(R.id.title_bar);
        etOphthalmology = (EditText) findViewById(R.id.et_ophthalmology);
        etVision = (EditText) findViewById(R.id.et_vision);
        etHearing = (EditText) findViewById(R.id.et_hearing);
        etFoot = (EditText) findViewById(R.id.et_foot);
        etSportFunc = (EditText) findViewById(R.id.et_sport_func);
        etUrineAnalysis = (EditText) findViewById(R.id.et_urine_analysis);
        etMammaryGland = (EditText) findViewById(R.id.et_mammary_gland);
        etVulva = (EditText) findViewById(R.id.et_vulva);
        etVagina = (EditText) findViewById(R.id.et_vagina);
        etPalace = (EditText) findViewById(R.id.et_palace);
        etCervical = (EditText) findViewById(R.id.et_cervical);
        btSave = (Button) findViewById(R.id.bt_save);
        presenter = new PhysicalRecordSavePresenter(this);
        Bundle extras = getIntent().getExtras();
        // getExtras must not be null; a missing patient only matters when there is no family
        // bundle, since save then reads patient.userId.
        patient = (Patient) extras.getSerializable("BUNDLE_PATIENT");
        operation = extras.getInt("operation");
        healthRecDetail = (HealthRecDetailBean) extras.getSerializable("bean");
        familyBundle = (FamilyBundle) extras.getSerializable("FAMILY_BUNDLE");
        recordId = extras.getString("id");
        // Every operation except 1 needs an existing record.
        if (operation != 1 && healthRecDetail == null) {
            // Closing does not stop onCreate: the rest still runs, and the missing bean is
            // replaced by an empty one below, so later steps have a bean to use.
            finishLayout();
        }
        titleBar.setOnTitleBarListener(this);
        // All eleven fields in one array, so read-only mode can disable them together.
        EditText[] fields = {etOphthalmology, etVision, etHearing, etFoot, etSportFunc, etUrineAnalysis,
                etMammaryGland, etVulva, etVagina, etPalace, etCervical};
        // operation 3 is read-only
        if (operation != 3) {
            btSave.setOnClickListener(this);
        } else {
            btSave.setVisibility(View.GONE);
            for (EditText field : fields) {
                field.setEnabled(false);
            }
        }
        // For operation 1 the bean may be absent; an empty bean gives save something to copy the
        // fields into.
        if (healthRecDetail == null) {
            healthRecDetail = new HealthRecDetailBean();
        }
        // Operation 1 starts blank even if a bean was passed; any other operation shows the bean's
        // values.
        if (operation != 1) {
            fillFields();
        }
    }

    private void fillFields() {
        etOphthalmology.setText(healthRecDetail.ophthalmology);
        etVision.setText(healthRecDetail.vision);
        etHearing.setText(healthRecDetail.hearing);
        etFoot.setText(healthRecDetail.foot);
        etSportFunc.setText(healthRecDetail.sportFunc);
        etUrineAnalysis.setText(healthRecDetail.urineAnalysis);
        etMammaryGland.setText(healthRecDetail.mammaryGland);
        etVulva.setText(healthRecDetail.vulva);
        etVagina.setText(healthRecDetail.vagina);
        etPalace.setText(healthRecDetail.palace);
        etCervical.setText(healthRecDetail.cervical);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                // Each field is copied as typed, untrimmed, and an empty field overwrites an
                // earlier value with empty text.
                healthRecDetail.ophthalmology = etOphthalmology.getText().toString();
                healthRecDetail.vision = etVision.getText().toString();
                healthRecDetail.hearing = etHearing.getText().toString();
                healthRecDetail.foot = etFoot.getText().toString();
                healthRecDetail.sportFunc = etSportFunc.getText().toString();
                healthRecDetail.urineAnalysis = etUrineAnalysis.getText().toString();
                healthRecDetail.mammaryGland = etMammaryGland.getText().toString();
                healthRecDetail.vulva = etVulva.getText().toString();
                healthRecDetail.vagina = etVagina.getText().toString();
                healthRecDetail.palace = etPalace.getText().toString();
                healthRecDetail.cervical = etCervical.getText().toString();
                // A family bundle takes precedence, and its familyHead is used as the user id.
                if (familyBundle != null) {
                    // operation and recordId are forwarded unchanged from the intent extras.
                    presenter.savePhysicalRecord(familyBundle.familyHead, operation, recordId, healthRecDetail, familyBundle);
                } else {
                    // patient.userId is used only when no family bundle was passed; familyBundle,
                    // null on this path, is still handed on.
                    presenter.savePhysicalRecord(patient.userId, operation, recordId, healthRecDetail, familyBundle);
                }
                break;
        }
    }

    @Override
    public void showError(String msg) {
        // A failed save closes the screen after the toast; the bean already holds the typed
        // values, but nothing is posted.
        toast(msg);
        finishLayout();
    }

    @Override
    public void showHealthRecordId(UserHealthRecordsIdBean bean) {
        // The edited bean goes to the record's section hub before this screen closes.
        EventBus.getDefault().post(new RefreshHealthRecDetailBean(healthRecDetail));
        finishLayout();
    }

    @Override
    public void showHealthRecordIdError(String msg) {
        // The id request's error text goes to the progress display; showLoadingState hides it.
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
