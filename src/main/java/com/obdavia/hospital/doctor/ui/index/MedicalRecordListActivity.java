/*
 * Lists medical records fetched by one of three queries, chosen by the FROM_TYPE extra: 257 loads
 * by the logged-in doctor, 258 by the patient's mobile and 259 by the family bundle. Loading runs
 * in onResume, so it happens on first display and on each return to the screen, and also on a
 * swipe refresh. Presenter results come back through showMedicalRecords and showMedicalRecord,
 * which update the records list the adapter was built over. Tapping a row opens the record, a long
 * press prepares a delete confirmation, and the add button opens the editor.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FamilyBundle;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.MedicalRecord;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.MedicalRecordPresenter;
import com.obdavia.hospital.core.view.index.MedicalRecordListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.MedicalRecordAdapter;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MedicalRecordListActivity extends BaseActivity implements MedicalRecordListView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.btn_add_record)
    StateButton btnAddRecord;

    /**
     * Only 258 and 259 read an extra; 257 relies on the cached login alone, and any other value
     * loads nothing.
     */
    private int fromType;
    private MedicalRecordPresenter presenter;
    private LoginInfo loginInfo;
    private Patient patient;
    private MedicalRecordAdapter adapter;
    private List<MedicalRecord> records;
    private FamilyBundle familyBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_record_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titleBar.setOnTitleBarListener(this);
        presenter = new MedicalRecordPresenter(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        Bundle extras = getIntent().getExtras();
        fromType = extras.getInt("FROM_TYPE");
        // patient is set only for 258 and familyBundle only for 259. The load switches read each
        // one only in its matching case, so the other stays null.
        switch (fromType) {
            case 258:
                patient = (Patient) extras.getSerializable("BUNDLE_PATIENT");
                break;
            case 259:
                familyBundle = (FamilyBundle) extras.getSerializable("FAMILY_BUNDLE");
                break;
        }
        records = new ArrayList<>();
        adapter = new MedicalRecordAdapter(records, mContext);

        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // The swipe listener covers all three FROM_TYPE values.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                switch (fromType) {
                    case 257:
                        presenter.loadMedicalRecordsByDoctor(loginInfo.doctorId);
                        break;
                    case 258:
                        presenter.loadMedicalRecordsByMobile(patient.mobile);
                        break;
                    case 259:
                        presenter.loadMedicalRecordsByFamily(loginInfo.doctorId, familyBundle.familyId, familyBundle.proxyId);
                        break;
                }
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View view = findViewById(R.id.empty_view);
        rv.setEmptyView(view);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                // The adapter position indexes records directly, which relies on adapter rows
                // matching records one to one.
                MedicalRecord record = records.get(viewHolder.getAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_MEDICAL_RECORD", record);
                // The detail screen always gets FROM_TYPE 258, whatever this list's own type is.
                bundle.putInt("FROM_TYPE", 258);
                go(FinishMedicalRecordActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemLongClick(viewHolder);
                MedicalRecord record = records.get(viewHolder.getAdapterPosition());
                confirmDelete(record);
            }

            @Override
            public void pullToRefresh(RecyclerView refreshView, SwipeRefreshLayout refreshLayout) {
                super.pullToRefresh(refreshView, refreshLayout);
                switch (fromType) {
                    case 257:
                        presenter.loadMedicalRecordsByDoctor(loginInfo.doctorId);
                        break;
                    case 258:
                        presenter.loadMedicalRecordsByMobile(patient.mobile);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so it performs the first load.
        switch (fromType) {
            case 257:
                presenter.loadMedicalRecordsByDoctor(loginInfo.doctorId);
                break;
            case 258:
                presenter.loadMedicalRecordsByMobile(patient.mobile);
                break;
            case 259:
                presenter.loadMedicalRecordsByFamily(loginInfo.doctorId, familyBundle.familyId, familyBundle.proxyId);
                break;
        }
    }

    /**
     * Builds a dialog whose confirm callback asks the presenter to delete the record; cancel does
     * nothing.
     */
    private void confirmDelete(final MedicalRecord record) {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setTitleText("提示");
        confirmDialog.setInfoText("是否删除该条病历资料");
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onSure() {
                presenter.deleteMedicalRecord(record);
            }

            @Override
            public void onCancle() {

            }
        });
    }

    @Override
    public void showMedicalRecordError(String msg) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showLoadingState() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showMedicalRecords(List<MedicalRecord> records) {
        // Copies into the existing list rather than reassigning it, because the adapter was built
        // over this object.
        this.records.clear();
        this.records.addAll(records);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMedicalRecord(MedicalRecord record) {
        toast("删除成功");
        // remove(Object) drops the first element equal to the deleted record.
        records.remove(record);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_add_record)
    public void onViewClicked() {
        // Family lists open the editor with 263 and the family bundle; every other list opens it
        // with 259 and no patient.
        if (fromType == 259) {
            Bundle bundle = new Bundle();
            bundle.putInt("FROM_TYPE", 263);
            bundle.putSerializable("FAMILY_BUNDLE", familyBundle);
            go(FinishMedicalRecordActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("FROM_TYPE", 259);
            go(FinishMedicalRecordActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }


}
