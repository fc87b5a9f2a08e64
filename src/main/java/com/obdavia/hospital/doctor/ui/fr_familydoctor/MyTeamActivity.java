/*
 * Shows the logged-in doctor's teams in a pull-to-refresh list and opens a team's member screen
 * when a row is tapped. The doctor id and hospital id come from the cached login record and go to
 * DoctorTeamPresenter, which answers through the TeamView callbacks below. showTeams refills the
 * list the adapter was built on. Loads run once at start and again on either refresh gesture.
 */
package com.obdavia.hospital.doctor.ui.fr_familydoctor;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Team;
import com.obdavia.hospital.core.presenter.doctor.DoctorTeamPresenter;
import com.obdavia.hospital.core.view.common2.TeamView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.TeamAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseActivity implements TeamView {

    @BindView(R.id.title_bar) Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private DoctorTeamPresenter teamPresenter;
    private List<Team> teams;
    private TeamAdapter teamAdapter;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fr_my_team);
        // Binding has to happen before initView, which reads titleBar, rv and swipeRefresh.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setOnTitleBarListener(this);
        // A cached LoginInfo is required, because every load below reads doctorId and the hospital
        // id from it without a null check.
        loginInfo = mCacheUtils.getModel(LoginInfo.class);
        teamPresenter = new DoctorTeamPresenter(this);
        teams = new ArrayList<>();
        // The adapter keeps this same list instance, so showTeams must change it in place rather
        // than assign a new list.
        teamAdapter = new TeamAdapter(teams, mContext);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                teamPresenter.loadTeamDoctors(loginInfo.doctorId,loginInfo.getHospitalId());
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(teamAdapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        // Besides the SwipeRefreshLayout listener above, the list's own pull-to-refresh hook
        // triggers the same load, so both paths end in showTeams or showError.
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter(){

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                int position = vh.getAdapterPosition();
                Team team = teams.get(position);
                Bundle bundle = new Bundle();
                // TeamMemberActivity reads the team back under this same key.
                bundle.putSerializable("BUNDLE_TEAM",team);
                go(TeamMemberActivity.class,bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
                super.pullToRefresh(recyclerView, swipeRefreshLayout);
                teamPresenter.loadTeamDoctors(loginInfo.doctorId,loginInfo.getHospitalId());
            }
        });
        teamPresenter.loadTeamDoctors(loginInfo.doctorId,loginInfo.getHospitalId());
    }

    @Override
    public void showError(String s) {
        toast(s);
    }

    @Override
    public void showTeams(List<Team> t) {
        // Clearing and then adding keeps the adapter's reference valid; for example, a reply of 3
        // teams after 5 were shown leaves exactly 3 rows.
        teams.clear();
        teams.addAll(t);
        teamAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers an activity destroyed before initView assigned the presenter.
        if (teamPresenter != null) {
            teamPresenter.onDestroy();
        }
    }

    /**
     * The text argument is not displayed; this callback only switches the swipe spinner on.
     */
    @Override
    public void showMessage(String s) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
    }
}
