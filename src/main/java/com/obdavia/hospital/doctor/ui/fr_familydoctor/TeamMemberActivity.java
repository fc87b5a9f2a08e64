/*
 * Lists the members of one team and opens a private chat with a tapped member. The team arrives
 * serialized in the intent under the key MyTeamActivity writes, and its id goes to
 * TeamMemberPresenter, which answers through the TeamMemberView callbacks below. showMembers
 * refills the list the adapter was built on. Loads run at start and on either refresh gesture, and
 * chats start through RongIM using the member's IM user id.
 */
package com.obdavia.hospital.doctor.ui.fr_familydoctor;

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
import com.obdavia.hospital.core.presenter.doctor.TeamMemberPresenter;
import com.obdavia.hospital.core.view.common2.TeamMemberView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.TeamMemberAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class TeamMemberActivity extends BaseActivity implements TeamMemberView {

    @BindView(R.id.title_bar) Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private TeamMemberPresenter presenter;
    private TeamMemberAdapter memberAdapter;
    private List<TeamMember> members;
    private Team team;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fr_team_member);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setOnTitleBarListener(this);
        presenter = new TeamMemberPresenter(this);
        // The cached LoginInfo supplies the current user's IM id, which is used to ignore taps on
        // the user's own row.
        loginInfo = mCacheUtils.getModel(LoginInfo.class);
        Bundle bundle = getIntent().getExtras();
        team = (Team) bundle.getSerializable("BUNDLE_TEAM");
        // This check only guards the title, but every load reads team.teamId, so a Team must be
        // passed in. An empty team name gives an empty title.
        if (team!=null){
            titleBar.setTitle(TextUtils.isEmpty(team.teamName)?"":team.teamName);
        }
        members = new ArrayList<>();
        // The adapter keeps this list instance, so showMembers mutates it in place.
        memberAdapter = new TeamMemberAdapter(members, mContext);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadTeamMembers(team.teamId);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(memberAdapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        // The list's pull-to-refresh hook repeats the same load as the SwipeRefreshLayout listener
        // above.
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter(){

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                int position = vh.getAdapterPosition();
                TeamMember member = members.get(position);
                // No chat with the logged-in user themselves
                if (loginInfo.imUserId.equals(member.imUserId)){
                    return;
                }
                startChat(member);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
                super.pullToRefresh(recyclerView, swipeRefreshLayout);
                presenter.loadTeamMembers(team.teamId);
            }
        });
        presenter.loadTeamMembers(team.teamId);
    }

    /**
     * Members without an IM user id are skipped silently. Otherwise the chat opens titled with the
     * doctor name, or with an empty title when that name is empty.
     */
    private void startChat(TeamMember member) {
        if (TextUtils.isEmpty(member.imUserId)){
            return;
        }
        RongIM.getInstance().startPrivateChat(mContext, member.imUserId, TextUtils.isEmpty(member.doctorName)?"":member.doctorName);
        // Applies the slide-in animation to the transition into the chat screen that was just
        // started.
        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
    }

    @Override
    public void showError(String s) {
        toast(s);
    }

    @Override
    public void showMembers(List<TeamMember> t) {
        // Clearing and then adding replaces all rows; for example, 4 members returned after 6 were
        // shown leaves 4.
        members.clear();
        members.addAll(t);
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers an activity destroyed before initView assigned the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * The text argument is not displayed; this callback only turns the swipe spinner on.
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
