/*
 * Lets a doctor create or edit an outpatient consultation record. initData either reads a
 * serialized OutpatientJournal from the launching intent and shows it in the form, or starts a new
 * one with default codes and the current time. The journal field is the one shared model: the
 * popups and the date picker write codes into it right away, but the text fields are copied in
 * only when saving. A save validates the form, then creates or updates the record depending on
 * whether the journal has an id. The presenter answers through the OutpatientJournalView
 * callbacks, and the finish button passes the journal on to FinishMedicalRecordActivity.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.OutpatientJournal;
import com.obdavia.hospital.core.presenter.index.OutpatientJournalPresenter;
import com.obdavia.hospital.core.view.index.OutpatientJournalView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.widget.DatePickDialog;
import com.obdavia.hospital.uicore.widget.DropChooseLayout;
import com.obdavia.hospital.uicore.widget.ListPopup;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZebraLayout;
import com.melvarex.base.util.ParseUtils;

import java.util.Arrays;
import java.util.List;

public class AddConsultRecordActivity extends BaseActivity implements OutpatientJournalView {
    @BindView(R.id.btn_save)
    StateButton btnSave;
    @BindView(R.id.btn_finish)
    StateButton btnFinish;
    @BindView(R.id.zl_consultationDate)
    ZebraLayout zlConsultationDate;
    @BindView(R.id.zl_diseaseDate)
    ZebraLayout zlDiseaseDate;
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_occupation)
    EditText etOccupation;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_diseaseName)
    EditText etDiseaseName;
    @BindView(R.id.dc_sex)
    DropChooseLayout dcSex;
    @BindView(R.id.dc_consult)
    DropChooseLayout dcConsult;
    private OutpatientJournalPresenter presenter;
    /**
     * Model being edited; showJournal replaces it with the presenter's result, so later saves and
     * the finish step use the returned object.
     */
    private OutpatientJournal journal;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_consult_record);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because initData writes into the bound views.
        initData();
    }

    private void initData() {
        // Its doctorId is sent with every save and update.
        loginInfo = mCacheUtils.get(LoginInfo.class);
        presenter = new OutpatientJournalPresenter(this);
        titleBar.setOnTitleBarListener(this);
        Bundle bundle = getIntent().getExtras();
        // Any extras bundle means edit mode, and the journal stored under BUNDLE_JOURNAL is shown
        // in the form.
        if (null != bundle) {
            journal = (OutpatientJournal) bundle.getSerializable("BUNDLE_JOURNAL");
            fillForm(journal);
        } else {
            journal = new OutpatientJournal();
            // Defaults use the same codes the popups write: 1 for the first entry in each list.
            // Dates are stored as decimal strings of System.currentTimeMillis().
            journal.gender = "1";
            journal.consultationType = "1";
            journal.consultationDate = System.currentTimeMillis() + "";
            journal.diseaseDate = System.currentTimeMillis() + "";
            // Only the label is formatted as yyyy-MM-dd; the stored value stays in milliseconds.
            zlConsultationDate.setRightInfo(ParseUtils.formatDate(System.currentTimeMillis() + "",
                    "yyyy-MM-dd"));
            zlDiseaseDate.setRightInfo(ParseUtils.formatDate(System.currentTimeMillis() + "",
                    "yyyy-MM-dd"));
        }
    }

    private void fillForm(OutpatientJournal journal) {
        // A journal passed in can go straight to the finish step, while for a new one only
        // showJournal enables this button.
        btnFinish.setEnabled(true);
        // Each value is copied only when non-empty, so blank fields keep what the layout shows.
        if (!TextUtils.isEmpty(journal.consultationDate)) {
            zlConsultationDate.setRightInfo(ParseUtils.formatDate(journal.consultationDate,
                    "yyyy-MM-dd"));
        }
        if (!TextUtils.isEmpty(journal.name)) {
            etName.setText(journal.name);
        }
        // Codes other than 1 or 2 leave the drop-down text as it is.
        if ("1".equals(journal.gender)) {
            dcSex.setText("男");
        } else if ("2".equals(journal.gender)) {
            dcSex.setText("女");
        }
        if (!TextUtils.isEmpty(journal.age)) {
            etAge.setText(journal.age);
        }
        if (!TextUtils.isEmpty(journal.address)) {
            etAddress.setText(journal.address);
        }
        if (!TextUtils.isEmpty(journal.occupation)) {
            etOccupation.setText(journal.occupation);
        }
        if (!TextUtils.isEmpty(journal.mobile)) {
            etMobile.setText(journal.mobile);
        }
        if (!TextUtils.isEmpty(journal.diseaseName)) {
            etDiseaseName.setText(journal.diseaseName);
        }
        if (!TextUtils.isEmpty(journal.diseaseDate)) {
            zlDiseaseDate.setRightInfo(ParseUtils.formatDate(journal.diseaseDate, "yyyy-MM-dd"));
        }
        if ("1".equals(journal.consultationType)) {
            dcConsult.setText("初诊");
        } else if ("2".equals(journal.consultationType)) {
            dcConsult.setText("复诊");
        }
    }

    @OnClick({R.id.zl_consultationDate, R.id.dc_sex, R.id.btn_save, R.id.zl_diseaseDate,
            R.id.dc_consult, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zl_consultationDate:
                showDatePicker(view.getId());
                break;
            case R.id.zl_diseaseDate:
                showDatePicker(view.getId());
                break;
            case R.id.dc_sex:
                // The chosen label is mapped back by its text: the first label gives code 1, and
                // any other label gives code 2.
                final List<String> sex = Arrays.asList("男", "女");
                ListPopup popup = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return sex;
                    }
                };
                // The listener is attached right after show. A selection updates both the label
                // and the code in journal.
                popup.show(mContext, dcSex);
                popup.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        String gender = sex.get(position);
                        dcSex.setText(gender);
                        journal.gender = gender.equals("男") ? "1" : "2";
                    }
                });
                break;
            case R.id.dc_consult:
                final List<String> type = Arrays.asList("初诊", "复诊");
                ListPopup popup1 = new ListPopup() {
                    @Override
                    public List<String> getItems() {
                        return type;
                    }
                };
                popup1.show(mContext, dcConsult);
                popup1.setOnItemSelectListener(new ListPopup.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        String tip = type.get(position);
                        dcConsult.setText(tip);
                        journal.consultationType = tip.equals("初诊") ? "1" : "2";
                    }
                });
                break;
            case R.id.btn_save:
                submitJournal();
                break;
            case R.id.btn_finish:
                // Text edits reach journal only in submitJournal, so the journal passed here has
                // text values as of the last load or save, plus any popup or date choices made
                // since.
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_JOURNAL", journal);
                bundle.putInt("FROM_TYPE", 257);
                go(FinishMedicalRecordActivity.class, bundle);
                break;
        }
    }

    private void submitJournal() {
        // Inputs are trimmed, so a field holding only spaces becomes empty and fails validation.
        journal.name = etName.getText().toString().trim();
        journal.age = etAge.getText().toString().trim();
        journal.address = etAddress.getText().toString().trim();
        journal.occupation = etOccupation.getText().toString().trim();
        journal.mobile = etMobile.getText().toString().trim();
        journal.diseaseName = etDiseaseName.getText().toString().trim();

        if (validateJournal(journal)) {
            // No id means the record is new, so it is created; otherwise the existing record is
            // updated. A fresh form has no id and goes to saveJournal.
            if (TextUtils.isEmpty(journal.id)) {
                presenter.saveJournal(loginInfo.doctorId, journal);
            } else {
                presenter.updateJournal(loginInfo.doctorId, journal);
            }
        }
    }

    private boolean validateJournal(OutpatientJournal j) {
        // Checks run in a fixed order and stop at the first empty field, which shows a single
        // toast. Address, occupation, disease name and consultation date are not required.
        boolean flag = false;
        if (TextUtils.isEmpty(j.diseaseDate)) {
            toast("请选择就诊时间");
        } else if (TextUtils.isEmpty(j.name)) {
            toast("请填写姓名");
        } else if (TextUtils.isEmpty(j.gender)) {
            toast("请选择性别");
        } else if (TextUtils.isEmpty(j.age)) {
            toast("请填写年龄");
        } else if (TextUtils.isEmpty(j.mobile)) {
            toast("请填写联系电话");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Builds a DatePickDialog. Its callback writes the chosen time in milliseconds to the matching
     * journal field and the formatted date to that row's label, with viewId choosing which of the
     * two rows.
     */
    private void showDatePicker(final int viewId) {
        DatePickDialog dialog = new DatePickDialog(mContext);
        dialog.setListener(new DatePickDialog.DateSelectListener() {
            @Override
            public void onDateSelected(String date, long time) {
                switch (viewId) {
                    case R.id.zl_consultationDate:
                        journal.consultationDate = time + "";
                        zlConsultationDate.setRightInfo(date);
                        break;
                    case R.id.zl_diseaseDate:
                        journal.diseaseDate = time + "";
                        zlDiseaseDate.setRightInfo(date);
                        break;
                }
            }
        });
    }

    @Override
    public void showJournalError(String error) {
        // Shows the progress indicator with the given text, while showLoadingState below hides it.
        showProg(error);
    }

    @Override
    public void showLoadingState() {
        hideProg();
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showJournal(OutpatientJournal journal) {
        // Adopts the presenter's journal, so if that journal has an id the next save goes through
        // updateJournal.
        this.journal = journal;
        toast("保存成功");
        btnFinish.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded in case initData never ran, then hands teardown on to the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

}
