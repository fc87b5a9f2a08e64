/*
 * Shows one patient referral handed over by the list screen, lets the reviewer pick a transfer
 * date and approve or refuse it, and reports the outcome back to the caller. initView reads the
 * PatientReferral and its list position from the launching extras, makes this activity the view
 * for four presenters, and starts loading the patient's earlier referral records by mobile number.
 * Presenter callbacks then fill the record list, open a tapped medical record, open the
 * health-record screen, or, after checkReferral succeeds, return the row position and the result
 * code "1" or "2" through setResult. onDestroy releases all four presenters.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.DualReferralMedicalRecord;
import com.obdavia.hospital.core.entry.HealthRecordBean;
import com.obdavia.hospital.core.entry.MedicalRecord;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.entry.PatientReferral;
import com.obdavia.hospital.core.presenter.hospitalUnion.DualReferralRecordsPresenter;
import com.obdavia.hospital.core.presenter.hospitalUnion.ReferralMedicalRecordsPresenter;
import com.obdavia.hospital.core.presenter.hospital_manage.ReferralOrderAudityPresenter;
import com.obdavia.hospital.core.presenter.index.HealthRecordListPresenter;
import com.obdavia.hospital.core.view.hospitalUnion.ReferralMedicalRecordsView;
import com.obdavia.hospital.core.view.hospitalUnion.DualReferralRecordsView;
import com.obdavia.hospital.core.view.hospital_manage.ReferralOrderAudityView;
import com.obdavia.hospital.core.view.index.HealthRecordListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.hospitalUnion.ReferralMedicalAdapter;
import com.obdavia.hospital.doctor.ui.index.FinishMedicalRecordActivity;
import com.obdavia.hospital.doctor.ui.index.HealthRecordCategoryActivity;
import com.obdavia.hospital.uicore.widget.DatePickDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.melvarex.base.util.ParseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements four presenter view interfaces, so each presenter created in initView calls back into
 * this one activity.
 */
public class ReferralOrderAudityActivity extends BaseActivity implements ReferralMedicalRecordsView
        , DualReferralRecordsView, ReferralOrderAudityView, HealthRecordListView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.btn_pass)
    StateButton btnPass;
    @BindView(R.id.btn_refuse)
    StateButton btnRefuse;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Backing list shared with mAdapter; it is refilled in place so the adapter keeps the same
     * reference.
     */
    private ArrayList<DualReferralMedicalRecord> referralMedicalList;
    private ReferralMedicalAdapter mAdapter;

    private DualReferralRecordsPresenter patientPresenter;
    private ReferralMedicalRecordsPresenter referralMedicalPresenter;
    private HealthRecordListPresenter healthRecordPresenter;
    private ReferralOrderAudityPresenter referralAudityPresenter;
    private PatientReferral patientReferral;
    /**
     * Stays empty until a confirm handler sets "1" for pass or "2" for refuse; it is sent back as
     * BUNDLE_RESULT.
     */
    private String result = "";
    /**
     * Index of this referral in the caller's list, echoed back unchanged so the caller can update
     * that row.
     */
    private int position;
    /**
     * Extras keys shared with ReferralOrderListActivity, which writes the first two and reads the
     * last two.
     */
    public static final String BUNDLE_PR = "BUNDLE_PR";
    public static final String BUNDLE_POSITION = "BUNDLE_POSITION";
    public static final String BUNDLE_RESULT = "BUNDLE_RESULT";
    /**
     * Transfer time as epoch milliseconds in a decimal string, taken from the referral or from the
     * date picker; while it is null or empty, approval is blocked.
     */
    private String referralTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_order_audity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setOnTitleBarListener(this);
        patientPresenter = new DualReferralRecordsPresenter(this);
        referralMedicalPresenter = new ReferralMedicalRecordsPresenter(this);
        healthRecordPresenter = new HealthRecordListPresenter(this);
        referralAudityPresenter = new ReferralOrderAudityPresenter(this);

        // The launching intent must carry extras holding a PatientReferral; without them the field
        // reads below throw NullPointerException.
        Bundle bundle = getIntent().getExtras();
        patientReferral = (PatientReferral) bundle.getSerializable(BUNDLE_PR);
        // getInt returns 0 if the key is missing, so the caller would then update its first row.
        position = bundle.getInt(BUNDLE_POSITION);

        referralMedicalList = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ReferralMedicalAdapter(referralMedicalList, mContext, false);
        rv.setAdapter(mAdapter);
        View viewById = findViewById(R.id.empty_view);
        rv.setEmptyView(viewById);

        // The click parameter shadows the position field and indexes referralMedicalList; the full
        // record is fetched by id and arrives in getMedicalRecordSuccess.
        mAdapter.setOnReferralMedicalClickListener(new ReferralMedicalAdapter.OnReferralMedicalClickListener() {
            @Override
            public void OnReferralMedicalClick(int position) {
                DualReferralMedicalRecord record = referralMedicalList.get(position);
                referralMedicalPresenter.getMedicalRecord(record.id);
            }
        });

        // Earlier records load only when a mobile number exists; otherwise the list stays empty
        // and the empty view shows.
        if (!TextUtils.isEmpty(patientReferral.patientMobile)) {
            patientPresenter.getDualReferralRecords(patientReferral.patientMobile);
        }

        // The right title action is offered only when there is a userId, because
        // onTitleBarRightClick loads records by that id.
        if (!TextUtils.isEmpty(patientReferral.userId)) {
            titleBar.setRightInfo("健康档案");
        }

        // States "1" and "2" are the same codes this screen returns as result, so a referral
        // already passed or refused gets no action buttons.
        if ("1".equals(patientReferral.referralState) || "2".equals(patientReferral.referralState)) { //已经审核不显示按钮
            bottomLinear.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(patientReferral.referralTime)) {
            referralTime = patientReferral.referralTime;
            tvDate.setText(ParseUtils.formatDate(patientReferral.referralTime, "yyyy-MM-dd"));
        }
    }

    @Override
    public void showError(String s) {
        toast(s);
    }

    /**
     * Replaces the contents, not the list object, so the adapter stays bound to
     * referralMedicalList.
     */
    @Override
    public void getDualReferralMedicalRecordsSuccess(List<DualReferralMedicalRecord> list) {
        referralMedicalList.clear();
        referralMedicalList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the health-record screen for the first bean whose relation matches the fixed value,
     * passing operation 3 and a Patient that carries only the referral's userId; if no bean
     * matches, nothing happens.
     */
    @Override
    public void getUserHealthRecordListSuccess(List<HealthRecordBean> beans) {
        for (HealthRecordBean bean : beans) {
            if (!"自己".equals(bean.relation)) continue;
            Patient patient = new Patient();
            patient.userId = patientReferral.userId;

            Bundle bundle = new Bundle();
            bundle.putInt("operation", 3);
            bundle.putSerializable("bean", bean);
            bundle.putSerializable("BUNDLE_PATIENT", patient);
            go(HealthRecordCategoryActivity.class, bundle);
            break;
        }
    }

    /**
     * Required by HealthRecordListView; this screen deletes nothing.
     */
    @Override
    public void deleteHealthRecordSuccess(int position) {

    }

    /**
     * Results come back in getUserHealthRecordListSuccess, which picks the record to open.
     */
    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        healthRecordPresenter.loadHealthRecordList(patientReferral.userId, 5);
    }

    /**
     * Called once the presenter's checkReferral succeeds; RESULT_OK with position and result lets
     * the list update the row without reloading.
     */
    @Override
    public void checkReferralSuccess() {
        toast("保存成功");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_POSITION, position);
        bundle.putString(BUNDLE_RESULT, result);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finishLayout();
    }

    @Override
    public void showProgress(String msg) {
        showProg(msg);
    }

    @Override
    public void hideProgress() {
        hideProg();
    }

    /**
     * Opens the record read-only context identified by FROM_TYPE 0x106, as expected by
     * FinishMedicalRecordActivity.
     */
    @Override
    public void getMedicalRecordSuccess(MedicalRecord record) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_MEDICAL_RECORD", record);
        bundle.putInt("FROM_TYPE", 0x106);
        go(FinishMedicalRecordActivity.class, bundle);
    }

    /**
     * One handler for the three views that the ViewBinding class wires to it.
     */
    @OnClick({R.id.btn_pass, R.id.btn_refuse, R.id.rl_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pass://通过
                // Approval needs a transfer date; refusal below has no such check and sends
                // referralTime as it stands, possibly null.
                if (patientReferral != null) {
                    if (TextUtils.isEmpty(referralTime)) {
                        toast("请选择转院时间");
                        return;
                    }
                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                    confirmDialog.setTitleText("提示");
                    confirmDialog.setInfoText("确定审核通过?");
                    confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onSure() {
                            // Set before the request so checkReferralSuccess returns the code
                            // matching the chosen action.
                            result = "1";
                            referralAudityPresenter
                                    .checkReferral(patientReferral.referralId, 1, referralTime);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }
                break;
            case R.id.btn_refuse://拒绝
                if (patientReferral != null) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                    confirmDialog.setTitleText("提示");
                    confirmDialog.setInfoText("确定审核拒绝?");
                    confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onSure() {
                            // Code "2" marks a refusal, both in the request and in the value
                            // handed back to the list.
                            result = "2";
                            referralAudityPresenter
                                    .checkReferral(patientReferral.referralId, 2, referralTime);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }
                break;
            case R.id.rl_date:
                new DatePickDialog(this) {
                    @Override
                    public String getTitle() {
                        return "选择转院时间";
                    }
                }.setOnDatePickDialogListener(new DatePickDialog.OnDatePickListener() {
                    @Override
                    public void onSure(String date, long time) {
                        // Stores milliseconds as a string in the same form as the referral's own
                        // time, e.g. time 1500 becomes "1500", then shows it formatted as
                        // yyyy-MM-dd.
                        referralTime = time + "";
                        tvDate.setText(ParseUtils.formatDate(time + "", "yyyy-MM-dd"));
                    }
                });
                break;
        }
    }

    /**
     * The null checks cover a destroy that happens before initView has created every presenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (patientPresenter != null) {
            patientPresenter.onDestroy();
        }
        if (healthRecordPresenter != null) {
            healthRecordPresenter.onDestroy();
        }
        if (referralMedicalPresenter != null) {
            referralMedicalPresenter.onDestroy();
        }
        if (referralAudityPresenter != null) {
            referralAudityPresenter.onDestroy();
        }
    }
}
