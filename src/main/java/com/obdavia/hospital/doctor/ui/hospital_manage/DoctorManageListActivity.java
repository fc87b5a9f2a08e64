/*
 * Shows the hospital's doctors in a list that reloads when the screen resumes or when the user
 * pulls to refresh, and opens a detail screen for a tapped doctor. Every load goes through the
 * presenter with the hospital id of the cached login. The presenter answers through the view
 * callbacks below. showManageDoctors refills the one list the adapter holds, so the adapter and
 * the click handler read the same entries. The presenter is released in onDestroy.
 */
package com.obdavia.hospital.doctor.ui.hospital_manage;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.ManageDoctor;
import com.obdavia.hospital.core.presenter.hospital_manage.ManageDoctorListPresenter;
import com.obdavia.hospital.core.view.hospital_manage.ManageDoctorListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.manage.DoctorManageAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DoctorManageListActivity extends BaseActivity implements ManageDoctorListView {
  @BindView(R.id.title_bar) Titlebar titleBar;
  @BindView(R.id.rv) ZRecyclerView rv;
  @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
  private ManageDoctorListPresenter presenter;
  /**
   * This list instance is handed to the adapter once and only changed in place after that, so
   * adapter positions index straight into it.
   */
  private List<ManageDoctor> doctors;
  private DoctorManageAdapter adapter;
  private LoginInfo loginInfo;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_doctor_manage_list);
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    titleBar.setOnTitleBarListener(this);
    presenter = new ManageDoctorListPresenter(this);
    // Every load reads the hospital id from this object, so it has to be non-null by the time
    // onResume runs.
    loginInfo = mCacheUtils.getObject(LoginInfo.class);
    doctors = new ArrayList<>();
    adapter = new DoctorManageAdapter(doctors, mContext);
    swipeRefresh.setColorSchemeResources(R.color.colorAccent);
    swipeRefresh.setOnRefreshListener(() -> presenter.loadDoctors(loginInfo.getHospitalId()));

    rv.setLayoutManager(new LinearLayoutManager(mContext));
    rv.setAdapter(adapter);
    View emptyView = findViewById(R.id.empty_view);
    rv.setEmptyView(emptyView);
    rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
      @Override public void onItemClick(RecyclerView.ViewHolder viewHolder) {
        super.onItemClick(viewHolder);
        // getAdapterPosition gives the tapped row's index, which matches doctors because the
        // adapter is backed by this same list.
        ManageDoctor doctor = doctors.get(viewHolder.getAdapterPosition());
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_DOCTOR", doctor);
        go(DoctorManageDetailActivity.class, bundle);
      }

      @Override public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout
          swipeRefresh) {
        super.pullToRefresh(recyclerView, swipeRefresh);
        // The pull gesture reloads the same way as the swipe layout's listener and onResume do.
        presenter.loadDoctors(loginInfo.getHospitalId());
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    // Loading here rather than in onCreate fetches the list when the screen first shows and again
    // on each return from the detail screen.
    presenter.loadDoctors(loginInfo.getHospitalId());
  }

  @Override public void showError(String error) {
    toast(error);
  }

  @Override public void showManageDoctors(List<ManageDoctor> doctors) {
    // Clearing and refilling keeps the adapter's reference valid; assigning a new list to the
    // field would leave the adapter showing the old one.
    this.doctors.clear();
    this.doctors.addAll(doctors);
    adapter.notifyDataSetChanged();
  }

  @Override public void showDoctorListError(String error) {
    swipeRefresh.setRefreshing(true);
  }

  @Override public void showLoadingState() {
    swipeRefresh.setRefreshing(false);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The check covers an activity destroyed before initView assigned the presenter.
    if (presenter!=null){
      presenter.onDestroy();
    }
  }
}
