/*
 * Lists the logged-in doctor's teams from TeamPresenter in a refreshable list and opens a team's
 * member screen on tap. The list object is the one the adapter was built on, so showTeams clears
 * and refills it in place rather than replacing it. Loads run when the screen is built and on each
 * pull to refresh, keyed on the cached login's doctor and hospital ids. The presenter drives the
 * refresh spinner through showMessage and showLoading and is released in onDestroy.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Team;
import com.obdavia.hospital.core.presenter.doctor.TeamPresenter;
import com.obdavia.hospital.core.view.common2.TeamView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.TeamAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Family-doctor teams of the logged-in doctor, opened from FamilyListActivity. Tapping a team
 * opens TeamMemberActivity with it under "BUNDLE_TEAM".
 */
public class MyTeamActivity extends BaseActivity implements TeamView {

    private SwipeRefreshLayout swipeRefresh;
    private TeamPresenter presenter;
    private List<Team> teams;
    private TeamAdapter adapter;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        initViews();
    }

    private void initViews() {
        Titlebar titleBar = (Titlebar) findViewById(R.id.title_bar);
        ZRecyclerView rv = (ZRecyclerView) findViewById(R.id.rv);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        titleBar.setOnTitleBarListener(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        presenter = new TeamPresenter(this);
        teams = new ArrayList<>();
        // The adapter holds this same list object, so every change must go through teams and be
        // followed by a notify call.
        adapter = new TeamAdapter(teams, mContext);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This is the same request as the ZRecyclerView pullToRefresh callback below, and
                // each path reloads the whole list.
                presenter.loadTeams(loginInfo.doctorId, loginInfo.getHospitalId());
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        rv.setEmptyView(findViewById(R.id.empty_view));
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_TEAM", teams.get(vh.getAdapterPosition()));
                go(TeamMemberActivity.class, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
                super.pullToRefresh(recyclerView, swipeRefreshLayout);
                presenter.loadTeams(loginInfo.doctorId, loginInfo.getHospitalId());
            }
        });
        // The initial load runs only after the adapter and listeners are in place, so its result
        // has a list to land in.
        presenter.loadTeams(loginInfo.doctorId, loginInfo.getHospitalId());
    }

    @Override
    public void showError(String s) {
        toast(s);
    }

    @Override
    public void showTeams(List<Team> t) {
        // The whole result replaces the old list, and an empty result leaves it empty.
        teams.clear();
        teams.addAll(t);
        adapter.notifyDataSetChanged();
    }

    /**
     * TeamPresenter calls showMessage when a request starts and showLoading when it ends.
     */
    @Override
    public void showMessage(String s) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initViews assigned the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
