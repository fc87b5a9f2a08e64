/*
 * Lists the doctor's outpatient records, with search, refresh, a detail screen and deletion.
 * PatientListPresenter2 is the single data source. Loads (on resume, pull or swipe) and searches
 * (search icon, keyboard action, typing) all end in showPatientList, which replaces the shared
 * patients list. A tap opens PatientInfoActivity with the record. A long press goes through
 * confirmDelete to removeRecord, whose result arrives in showPatientInfo.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.PatientInfo;
import com.obdavia.hospital.core.presenter.index.PatientListPresenter2;
import com.obdavia.hospital.core.view.index.PatientListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.PatientInfoAdapter;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConsultRecordActivity extends BaseActivity implements PatientListView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.btn_add_patient)
    StateButton btnAddPatient;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_wrapper)
    LinearLayout llWrapper;
    private PatientInfoAdapter adapter;
    /**
     * Backs the adapter directly, so item positions from the list match indexes here.
     */
    private List<PatientInfo> patients;
    private PatientListPresenter2 presenter;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_record);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        patients = new ArrayList<>();
        presenter = new PatientListPresenter2(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);

        // The adapter is created on the same list that showPatientList refills.
        adapter = new PatientInfoAdapter(patients, mContext);

        titleBar.setOnTitleBarListener(this);

        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both this swipe listener and pullToRefresh below reload the full list for the
                // logged-in doctor.
                presenter.loadPatients(loginInfo.doctorId);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                Bundle bundle = new Bundle();
                // The record must be Serializable, because it is cast before being put in the
                // bundle under this key for PatientInfoActivity.
                bundle.putSerializable("BUNDLE_PATIENT_INFO", (Serializable) patients.get(holder.getAdapterPosition()));
                go(PatientInfoActivity.class, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout swipeRefresh) {
                super.pullToRefresh(rv, swipeRefresh);
                presenter.loadPatients(loginInfo.doctorId);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {
                super.onItemLongClick(holder);
                // The record is looked up by the held item's adapter position in the shared list.
                confirmDelete(patients.get(holder.getAdapterPosition()));
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String query = etSearch.getText().toString();
                // The search sends whatever the field holds, including an empty string.
                presenter.searchPatients(loginInfo.doctorId, query);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String query = etSearch.getText().toString();
                presenter.searchPatients(loginInfo.doctorId, query);
                // Returning false leaves the keyboard action to its default handling after the
                // search is started.
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches on every edit, but clearing the field starts no request, so the last
                // results stay shown.
                if (!TextUtils.isEmpty(s.toString())) {
                    presenter.searchPatients(loginInfo.doctorId, s.toString());
                }
            }
        });

    }

    @OnClick(R.id.btn_add_patient)
    public void onViewClicked() {
        // Opens PatientInfoActivity without a bundle, unlike a row tap, which passes the record.
        go(PatientInfoActivity.class);
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showPatientList(List<PatientInfo> models) {
        // The whole list is replaced, whether the result came from a load or a search.
        patients.clear();
        patients.addAll(models);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a confirmation dialog whose confirm action asks the presenter to remove the given
     * record.
     */
    private void confirmDelete(final PatientInfo patientInfo) {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setTitleText("提示");
        dialog.setInfoText("确定删除该条门诊记录？");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onSure() {
                presenter.removeRecord(patientInfo);
            }

            @Override
            public void onCancle() {

            }
        });


    }

    @Override
    public void showMessage(String msg) {
        // Turns the swipe spinner on.
        swipeRefresh.setRefreshing(true);

    }

    @Override
    public void showLoading() {
        // Turns the swipe spinner off.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showPatientInfo(PatientInfo patientInfo) {
        // The removed record is the very object passed to removeRecord, found in the list by
        // equals.
        patients.remove(patientInfo);
        adapter.notifyDataSetChanged();
        toast("删除成功");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume also runs on first start and after returning from
        // PatientInfoActivity, so edits made there appear.
        presenter.loadPatients(loginInfo.doctorId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.onDestroy();
        }
    }

}
