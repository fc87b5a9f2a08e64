/*
 * Shows a paged doctor list filtered by department, position and a name keyword. Filter changes
 * arrive as EventBus events, and refresh gestures restart at page 1, while load-more advances the
 * page. Each path then calls presenter.loadDoctors; the presenter holds this fragment as
 * DoctorListView2, whose getters expose the filters and page. Results come back through
 * showDoctors, which replaces the list, or appendDoctors, which adds to it. Tapping a row opens
 * DoctorDetailActivity for that Doctor. The fragment registers with EventBus in onCreateView and
 * unregisters in onDestroy.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.Department;
import com.obdavia.hospital.core.entry.Doctor;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Position;
import com.obdavia.hospital.core.presenter.index.DoctorListPresenter2;
import com.obdavia.hospital.core.view.index.DoctorListView2;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.DoctorAdapter;
import com.obdavia.hospital.doctor.eventbus.DepartmentEvent;
import com.obdavia.hospital.doctor.eventbus.PositionEvent;
import com.obdavia.hospital.doctor.eventbus.ValueEvent;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 医生列表
 */
public class DoctorFragment extends BaseFragment implements DoctorListView2 {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_doctor)
    ZRecyclerView rvDoctor;

    private DoctorListPresenter2 presenter;
    private DoctorAdapter adapter;
    private List<Doctor> doctors;
    private Department department;// 科室
    private Position position;// 职称
    private String keyword;
    /**
     * One-based page index; every filter change or refresh resets it to 1, and only loadMore
     * increments it.
     */
    private int page = 1;
    private LoginInfo loginInfo;
    Unbinder unbinder;

    /**
     * Each filter event stores its new value and reloads from page 1, so the next result replaces
     * the list instead of appending to pages fetched under the old filter.
     */
    @Subscribe public void onEvent(DepartmentEvent departmentEvent){
        department = departmentEvent.getDepartment();
        page = 1;
        presenter.loadDoctors();
    }

    @Subscribe public void onEvent(PositionEvent positionEvent){
        position = positionEvent.getPosition();
        page = 1;
        presenter.loadDoctors();
    }

    @Subscribe public void onEvent(ValueEvent valueEvent){
        keyword = valueEvent.getValue();
        page = 1;
        presenter.loadDoctors();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.doctor_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering after binding means events can only arrive once the views exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new DoctorListPresenter2(this);
        // loginInfo is read from the cache once here and backs getKeyword.
        loginInfo = cacheUtils.getObject(LoginInfo.class);
        doctors = new ArrayList<>();
        // doctors is the adapter's backing list: showDoctors and appendDoctors change it in place,
        // and onItemClick indexes it by adapter position.
        adapter = new DoctorAdapter(doctors, activity);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadDoctors();
            }
        });
        rvDoctor.setLayoutManager(new LinearLayoutManager(activity));
        rvDoctor.setAdapter(adapter);
        View emptyView = view.findViewById(R.id.empty_view);
        rvDoctor.setEmptyView(emptyView);
        rvDoctor.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                Bundle bundle=new Bundle();
                // Uses the same "BUNDLE_DOCTOR" key that DoctorDetailActivity reads.
                bundle.putSerializable("BUNDLE_DOCTOR",(Serializable) doctors.get(viewHolder.getAdapterPosition()));
                goTo(DoctorDetailActivity.class,bundle);
            }

            @Override public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
                super.pullToRefresh(recyclerView, swipeRefreshLayout);
                page = 1;
                presenter.loadDoctors();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Example: after page 2 has loaded, a load-more request asks for page 3.
                page++;
                presenter.loadDoctors();
            }
        });
        presenter.loadDoctors();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (presenter!=null){
            presenter.onDestroy();
        }
        // The isRegistered check avoids unregistering an instance whose onCreateView never ran.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override public String getKeyword() {
        return loginInfo.getHospitalId();
    }

    @Override
    public Department getDepartment() {
        return department;
    }

    @Override
    public Position getPosition() {
        return position;
    }

    @Override
    public String getDoctorName() {
        return keyword;
    }

    @Override
    public int getPageIndex() {
        return page;
    }

    @Override public void showDoctors(List<Doctor> doctors) {
        // An empty result still clears the list after the toast, so no rows from an earlier filter
        // remain.
        if (doctors.size() == 0) {
            showToast("暂无数据");
        }
        this.doctors.clear();
        this.doctors.addAll(doctors);
        adapter.notifyDataSetChanged();
    }

    @Override public void appendDoctors(List<Doctor> doctors) {
        if (doctors.size() == 0) {
            showToast("暂无更多数据");
        }
        // Example: with 20 rows and 10 new ones, this notifies an insert of 10 items starting at
        // position 20, so only the new rows are bound.
        int oldSize = this.doctors.size();
        int itemCount = doctors.size();
        this.doctors.addAll(doctors);
        adapter.notifyItemRangeInserted(oldSize, itemCount);
    }

    @Override public void setKeyword(String keyword) {
        swipeRefresh.setRefreshing(true);
    }


    /**
     * Stops the refresh spinner that setKeyword turned on.
     */
    @Override public void resetPaging() {
        swipeRefresh.setRefreshing(false);
    }

    @Override public boolean isLoadMore() {
        return false;
    }
}
