/*
 * Lists a patient's health records that the doctor may view and routes each action to
 * HealthRecordCategoryActivity with an operation value: 3 for a tap, 2 for edit and 1 for the add
 * button. The presenter reloads the list on every onResume, so returning from the category screen
 * refreshes it, and it reports back through getUserHealthRecordListSuccess. A confirmed long-press
 * delete comes back through deleteHealthRecordSuccess with the row position. The records list is
 * shared with the adapter, so it is changed in place and each change is followed by
 * notifyDataSetChanged.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.HealthRecordBean;
import com.obdavia.hospital.core.entry.Patient;
import com.obdavia.hospital.core.presenter.index.HealthRecordListPresenter;
import com.obdavia.hospital.core.view.index.HealthRecordListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.HealthRecordAdapter;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 健康档案列表
 */
public class HealthRecordListActivity extends BaseActivity implements HealthRecordListView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.tv_emp_des)
    TextView tvEmpDes;
    @BindView(R.id.bt_add)
    StateButton btAdd;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    private Patient patient;
    private HealthRecordListPresenter presenter;
    /**
     * Handed to the adapter once and never replaced, only cleared and refilled, so the adapter
     * always sees the same instance.
     */
    private List<HealthRecordBean> records;
    private HealthRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_record_list);
        ButterKnife.bind(this);
        patient = (Patient) getIntent().getExtras().getSerializable("BUNDLE_PATIENT");
        presenter = new HealthRecordListPresenter(this);
        titleBar.setOnTitleBarListener(this);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        records = new ArrayList<>();
        adapter = new HealthRecordAdapter(records, mContext);
        rv.setAdapter(adapter);
        adapter.setListener(new HealthRecordAdapter.OnHealthRecordActionListener() {
            @Override
            public void onItemLongClick(final HealthRecordBean bean, final int position) {
                final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                confirmDialog.setTitleText("提示");
                confirmDialog.setInfoText("确认删除" + bean.name + "的档案?");
                confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onSure() {
                        // The position captured at long-press is passed through the presenter so
                        // that the success callback knows which row to drop.
                        presenter.deleteHealthRecord(patient.userId, 3, bean.userHealthRecordsId, position);
                    }

                    @Override
                    public void onCancle() {
                    }
                });
            }

            @Override
            public void onItemClick(HealthRecordBean bean) {
                Bundle bundle = new Bundle();
                // The category screen needs the bean in modes 2 and 3 and closes itself without
                // it.
                bundle.putInt("operation", 3);
                bundle.putSerializable("bean", bean);
                bundle.putSerializable("BUNDLE_PATIENT", patient);
                go(HealthRecordCategoryActivity.class, bundle);
            }

            @Override
            public void onEditClick(HealthRecordBean bean) {
                Bundle bundle = new Bundle();
                bundle.putInt("operation", 2);
                bundle.putSerializable("bean", bean);
                bundle.putSerializable("BUNDLE_PATIENT", patient);
                go(HealthRecordCategoryActivity.class, bundle);
            }
        });
        btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Add passes no bean, which the category screen accepts only for mode 1.
                bundle.putInt("operation", 1);
                bundle.putSerializable("BUNDLE_PATIENT", patient);
                go(HealthRecordCategoryActivity.class, bundle);
            }
        });
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void getUserHealthRecordListSuccess(List<HealthRecordBean> data) {
        records.clear();
        // Records whose isDoctorView is not exactly "1", null included, are removed from the
        // presenter's own list before it is copied. For example, flags "1", "0" and null leave one
        // row.
        Iterator<HealthRecordBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            HealthRecordBean record = iterator.next();
            if (!"1".equals(record.isDoctorView)) iterator.remove();
        }
        records.addAll(data);
        adapter.notifyDataSetChanged();
        // The empty label is shown when the reload leaves no records and hidden otherwise.
        tvEmpDes.setVisibility(records.size() != 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void deleteHealthRecordSuccess(int position) {
        toast("删除成功");
        // Removes the row by index, then shows the empty label if that was the last row. The label
        // is not hidden here because a delete cannot add rows.
        records.remove(position);
        adapter.notifyDataSetChanged();
        if (records.size() == 0) tvEmpDes.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress(String msg) {
        showProg(msg);
    }

    @Override
    public void hideProgress() {
        hideProg();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a patient id no load is attempted, and the list and empty label stay as they
        // were.
        if (patient != null && !TextUtils.isEmpty(patient.userId)) {
            presenter.loadHealthRecordList(patient.userId, 5);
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
