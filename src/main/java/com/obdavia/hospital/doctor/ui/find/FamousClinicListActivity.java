/*
 * Shows a refreshable list of famous clinics loaded from a URL taken from the launching intent,
 * and opens the detail screen for a tapped clinic. onCreate binds the views, creates the
 * presenter, list and adapter, wires two refresh triggers and a click handler, and then asks the
 * presenter for the first load. Results come back through the FamousClinicView callbacks:
 * showFamousClinics refills the list and notifies the adapter, and showError shows the message as
 * a toast. The click handler reads the same list, so it picks from the rows as they were last
 * filled.
 */
package com.obdavia.hospital.doctor.ui.find;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FamousClinic;
import com.obdavia.hospital.core.presenter.department.FamousClinicPresenter;
import com.obdavia.hospital.core.view.department.FamousClinicView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 名医门诊列表
 */
public class FamousClinicListActivity extends BaseActivity implements FamousClinicView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private FamousClinicListAdapter adapter;
    private FamousClinicPresenter presenter;
    /**
     * Stays the object passed to the adapter's constructor; it is refilled in place and never
     * reassigned, and the click handler indexes it directly.
     */
    private List<FamousClinic> clinics;
    private Bundle bundle;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_clinic_list);
        // Must run before any use of titleBar, rv or swipeRefresh, which stay null until binding
        // assigns them.
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        presenter = new FamousClinicPresenter(this);
        clinics = new ArrayList<>();
        // Precondition: the activity must be started with extras holding "BUNDLE_URL". getExtras()
        // returns null when no extras were supplied, and the next line would then throw.
        bundle = getIntent().getExtras();
        url = bundle.getString("BUNDLE_URL");
        adapter = new FamousClinicListAdapter(clinics, mContext);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture reloads from the same URL, and the rows are replaced when the
                // presenter calls showFamousClinics.
                presenter.loadClinics(url);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View empty = findViewById(R.id.empty_view);
        rv.setEmptyView(empty);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The adapter position indexes clinics directly. The clinic is sent under
                // "BUNDLE_FAMOUS_CLINIC", which FamousDepActivity reads when no department was
                // passed.
                FamousClinic clinic = clinics.get(vh.getAdapterPosition());
                Bundle bundle=new Bundle();
                bundle.putSerializable("BUNDLE_FAMOUS_CLINIC",clinic);
                go(FamousDepActivity.class,bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
                super.pullToRefresh(recyclerView, swipeRefreshLayout);
                // The list widget's own pull gesture is a second refresh trigger that loads from
                // the same URL.
                presenter.loadClinics(url);
            }
        });
        // The first load runs last, after the adapter and listeners are attached, so a result has
        // a list and adapter to fill.
        presenter.loadClinics(url);

    }

    @Override
    public void showFamousClinics(List<FamousClinic> clinicList) {
        // Clearing and adding keeps the same list object instead of storing clinicList, so the
        // reference given to the adapter stays current. An empty clinicList leaves no rows.
        clinics.clear();
        clinics.addAll(clinicList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        swipeRefresh.setRefreshing(true);
    }
}
