/*
 * Edits one health-history record for a patient or a family: surgery, trauma, family history and
 * exposure through pick lists, and transfusion and disease history as free text. onCreate reads
 * the intent extras, and operation picks the mode: 3 is read-only, with the save row hidden and
 * the text fields disabled; 1 leaves the fields unfilled; other values prefill them from the
 * passed record. Each pick writes the chosen string into both the view and healthRecord right
 * away. Saving copies the text fields and hands the record to HealthRecordSubmitPresenter, whose
 * callbacks either post a refresh event and close, or toast and close.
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
import com.obdavia.hospital.core.presenter.index.HealthRecordSubmitPresenter;
import com.obdavia.hospital.core.view.index.UserHealthRecordsIdView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.eventbus.RefreshHealthRecDetailBean;
import com.obdavia.hospital.uicore.widget.DropChooseLayout;
import com.obdavia.hospital.uicore.widget.ListPopup;
import com.obdavia.hospital.uicore.widget.Titlebar;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JwsActivity extends BaseActivity implements View.OnClickListener, UserHealthRecordsIdView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.dc_ss)
    DropChooseLayout dcSs;
    @BindView(R.id.dc_ws)
    DropChooseLayout dcWs;
    @BindView(R.id.dc_jzbs)
    DropChooseLayout dcJzbs;
    @BindView(R.id.dc_zyb)
    DropChooseLayout dcZyb;
    @BindView(R.id.et_blood)
    EditText etBlood;
    @BindView(R.id.et_jbs)
    EditText etJbs;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;

    /**
     * Read from the "operation" extra; getInt yields 0 when the extra is absent, which counts as
     * an editable, prefilled mode.
     */
    private int operation;
    /**
     * Shared by the picker listeners, the save step and the refresh event, so all of them see the
     * same edits.
     */
    private HealthRecDetailBean healthRecord;

    private HealthRecordSubmitPresenter presenter;
    private Patient patient;
    private FamilyBundle familyBundle;
    private String recordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jws);
        ButterKnife.bind(this);
        presenter = new HealthRecordSubmitPresenter(this);

        // The launching intent must carry extras, because b is dereferenced without a check.
        Bundle b = getIntent().getExtras();
        patient = (Patient) b.getSerializable("BUNDLE_PATIENT");
        operation = b.getInt("operation");
        healthRecord = (HealthRecDetailBean) b.getSerializable("bean");
        familyBundle = (FamilyBundle) b.getSerializable("FAMILY_BUNDLE");
        recordId = b.getString("id");

        // onCreate keeps running after this call, so the listener setup and the record creation
        // below still execute.
        if (operation != 1 && healthRecord == null) {
            finishLayout();
        }

        titleBar.setOnTitleBarListener(this);
        // In mode 3 no click listeners are set, so the pick fields and the save button do nothing.
        if (operation != 3) {
            dcJzbs.setOnClickListener(this);
            dcSs.setOnClickListener(this);
            dcWs.setOnClickListener(this);
            dcZyb.setOnClickListener(this);
            btSave.setOnClickListener(this);
        } else {
            rlSave.setVisibility(View.GONE);
            etBlood.setEnabled(false);
            etJbs.setEnabled(false);
        }

        // Makes sure the record is non-null, so the pick listeners and the save step can write
        // into it.
        if (healthRecord == null) {
            healthRecord = new HealthRecDetailBean();
        }
        // Mode 1 leaves the views with their layout defaults.
        if (operation != 1) {
            fillRecordFields();

        }
    }

    /**
     * Copies each record field into its matching view; the same pairs are written back by the pick
     * listeners and at save time.
     */
    private void fillRecordFields() {
        dcSs.setText(healthRecord.surgery);
        dcWs.setText(healthRecord.trauma);
        dcJzbs.setText(healthRecord.familyHistory);
        dcZyb.setText(healthRecord.dangerous1);
        etBlood.setText(healthRecord.transfusion);
        etJbs.setText(healthRecord.diseaseHistory);
    }

    @Override
    public void onClick(View v) {
        // Every pick case builds a fixed list, shows a popup anchored on its field, and maps the
        // selected position back into that same list.
        switch (v.getId()) {
            case R.id.dc_ss:
                final List<String> ss = Arrays.asList("无", "颅脑手术", "颈部手术", "胸部手术", "腹部手术", "背部手术", "四肢手术", "骨折");
                ListPopup popup = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return ss;
                    }
                };
                popup.show(this, dcSs);
                popup.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int position) {
                        // The string itself is stored, not its index; choosing position 2 stores
                        // the third entry of ss in both the view and healthRecord.surgery.
                        String select = ss.get(position);
                        dcSs.setText(select);
                        healthRecord.surgery = select;
                    }
                });
                break;

            case R.id.dc_ws:
                final List<String> ws = Arrays.asList("无", "头部外伤", "烧伤", "烫伤", "肌腱损伤", "皮肤软组织损伤", "刀砍伤");
                ListPopup popup2 = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return ws;
                    }
                };
                popup2.show(this, dcWs);
                popup2.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int position) {
                        String select = ws.get(position);
                        dcWs.setText(select);
                        healthRecord.trauma = select;
                    }
                });
                break;

            case R.id.dc_jzbs:
                final List<String> jzbs = Arrays.asList("无", "高血压", "糖尿病",
                        "心脏病", "脑梗", "脑出血", "癌症", "过敏性疾病", "哮喘", "癫痫", "白癜风", "近视");
                ListPopup popup3 = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return jzbs;
                    }
                };
                popup3.show(this, dcJzbs);
                popup3.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int position) {
                        String select = jzbs.get(position);
                        dcJzbs.setText(select);
                        healthRecord.familyHistory = select;
                    }
                });
                break;

            case R.id.dc_zyb:
                final List<String> zyb = Arrays.asList("粉尘", "放射物质", "毒物", "化学物品");
                ListPopup popup4 = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return zyb;
                    }
                };
                popup4.show(this, dcZyb);
                popup4.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int position) {
                        String select = zyb.get(position);
                        dcZyb.setText(select);
                        healthRecord.dangerous1 = select;
                    }
                });
                break;
            // The text fields are read only now, while the pick fields were already written to the
            // record when chosen.
            case R.id.bt_save:
                healthRecord.transfusion = etBlood.getText().toString();
                healthRecord.diseaseHistory = etJbs.getText().toString();
                // With a family bundle, the family head's id owns the record; without one,
                // patient.userId does, so the patient extra is needed in that case. The bundle is
                // passed either way.
                if (familyBundle != null) {
                    presenter.saveHealthRecord(familyBundle.familyHead, operation, recordId, healthRecord, familyBundle);
                } else {
                    presenter.saveHealthRecord(patient.userId, operation, recordId, healthRecord, familyBundle);
                }
                break;
        }
    }


    @Override
    public void showError(String msg) {
        // A failed save toasts and closes the screen, so unsaved edits are lost.
        toast(msg);
        finishLayout();
    }

    @Override
    public void showHealthRecordId(UserHealthRecordsIdBean idBean) {
        // Posts the edited record object itself, so subscribers receive the values just saved.
        EventBus.getDefault().post(new RefreshHealthRecDetailBean(healthRecord));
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
        // Releases the presenter so it stops calling back into this finished activity.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
