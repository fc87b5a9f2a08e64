/*
 * Shows the members of one Team and opens a private RongIM chat with a tapped member. initView
 * reads the team from the intent and titles the screen with its name. It then wires up the list,
 * adapter and refresh gestures and asks the presenter for the team's members. The presenter
 * replies through showMembers or showError. The members list is shared with the adapter and
 * refilled in place on each load, and onDestroy passes teardown on to the presenter.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Team;
import com.obdavia.hospital.core.entry.TeamMember;
import com.obdavia.hospital.core.presenter.doctor.TeamMemberPresenter2;
import com.obdavia.hospital.core.view.common2.TeamMemberView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.TeamMemberAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class TeamMemberActivity extends BaseActivity implements TeamMemberView{
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private List<TeamMember> members;
    private TeamMemberAdapter memberAdapter;
    private TeamMemberPresenter2 presenter;
    /**
     * Read from the BUNDLE_TEAM extra. Its teamId is used by every member load.
     */
    private Team team;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_member);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setOnTitleBarListener(this);
        presenter = new TeamMemberPresenter2(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        // getExtras() is dereferenced directly, so the intent must carry extras.
        team = (Team) getIntent().getExtras().getSerializable("BUNDLE_TEAM");
        if (team != null) {
            // An empty or null team name sets an empty title rather than keeping the layout's
            // default.
            titleBar.setTitle(TextUtils.isEmpty(team.teamName)?"":team.teamName);
        }
        members = new ArrayList<>();
        memberAdapter = new TeamMemberAdapter(members, mContext);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh and pull to refresh both reload the whole list; this screen has no
                // paging.
                presenter.loadTeamMembers(team.teamId);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(memberAdapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The tapped position indexes members directly, which works because the adapter
                // shows that same list.
                TeamMember member = members.get(holder.getAdapterPosition());
                // Do not open a chat with the logged-in user
                if (!loginInfo.imUserId.equals(member.imUserId))
                    startChat(member);
            }

            @Override
            public void pullToRefresh(RecyclerView parentView, SwipeRefreshLayout swipeRefresh) {
                super.pullToRefresh(parentView, swipeRefresh);
                presenter.loadTeamMembers(team.teamId);
            }
        });

        presenter.loadTeamMembers(team.teamId);
    }

    private void startChat(TeamMember member) {
        // Members without an IM id are skipped, since the chat needs that id as its target.
        if (!TextUtils.isEmpty(member.imUserId)) {
            // The display name passed to the chat falls back to an empty string when doctorName is
            // empty.
            RongIM.getInstance().startPrivateChat(mContext, member.imUserId,
                    TextUtils.isEmpty(member.doctorName)?"":member.doctorName);
            // Sets push-left enter and exit animations for the screen transition.
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showMembers(List<TeamMember> members) {
        // Clearing and refilling keeps the list object the adapter holds, so notifyDataSetChanged
        // is enough.
        this.members.clear();
        this.members.addAll(members);
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter.onDestroy runs after the activity's own teardown, and only if a presenter was
        // created.
        if (presenter != null)
            presenter.onDestroy();
    }

    @Override
    public void showMessage(String msg) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
    }
}
