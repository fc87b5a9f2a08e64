/*
 * Shows the chat groups the logged-in user has joined, opens a group's RongIM chat when it is
 * tapped, and pushes each group's name and first image into RongIM's group info cache. Every load
 * request goes to GroupListPresenter with the cached login's IM user id and hospital id plus the
 * value 1. Loads start in onResume and on both refresh gestures. The presenter replies through the
 * WorkGroupListView callbacks, and of these only showJoinedGroups fills the list. The groups list
 * is created once and shared with the adapter, so each result clears and refills it in place.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.RongyunGroup;
import com.obdavia.hospital.core.entry.WorkMateDepartment;
import com.obdavia.hospital.core.presenter.group.GroupListPresenter;
import com.obdavia.hospital.core.view.group.WorkGroupListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.NeighborhoodAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

public class NeighborhoodTribeActivity extends BaseActivity implements WorkGroupListView {

    @BindView(R.id.title_bar)
    Titlebar titleBar;

    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Read from the cache once in onCreate; every load request dereferences it, so a missing
     * cached login makes those calls throw.
     */
    private LoginInfo loginInfo;
    /**
     * The same list instance is handed to the adapter; only its contents are ever replaced, so the
     * adapter keeps seeing current data.
     */
    private List<RongyunGroup> groups;
    private NeighborhoodAdapter adapter;
    private GroupListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neighborhood_tribe);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        groups = new ArrayList<>();
        loginInfo = mCacheUtils.getModel(LoginInfo.class);
        presenter = new GroupListPresenter(this);
        adapter = new NeighborhoodAdapter(groups, mContext);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);

        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // The layout's own refresh listener and the recycler's pull-to-refresh hook below send the
        // same request.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadGroups(loginInfo.imUserId, loginInfo.getHospitalId(), 1);
            }
        });

        adapter.setActionListener(new NeighborhoodAdapter.OnActionListener() {
            @Override
            public void onAction(View view, int position) {
                // position indexes the shared list, which matches what the adapter shows as of the
                // last notifyDataSetChanged.
                RongyunGroup group = groups.get(position);
                RongIM.getInstance().startGroupChat(mContext, group.groupId, group.groupName);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout srl) {
                super.pullToRefresh(rv, srl);
                presenter.loadGroups(loginInfo.imUserId, loginInfo.getHospitalId(), 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the foreground, for example after returning
        // from the group editor.
        presenter.loadGroups(loginInfo.imUserId, loginInfo.getHospitalId(), 1);
    }

    @Override
    public void showGroups(List<RongyunGroup> groups) {
        // do nothing
    }

    @Override
    public void showJoinedGroups(List<RongyunGroup> groups) {
        // Stops the refresh indicator no matter how many groups came back.
        swipeRefresh.setRefreshing(false);
        this.groups.clear();
        this.groups.addAll(groups);
        adapter.notifyDataSetChanged();
        // Groups without a name, id or image list are left out of the cache but still appear in
        // the list. A group whose image list is empty is cached with an empty image Uri.
        for (RongyunGroup group : this.groups) {
            if (group.groupName == null) {
                continue;
            }
            if (group.groupId == null) {
                continue;
            }
            if (group.imageList == null) {
                continue;
            }
            String uri = "";
            if (group.imageList != null && group.imageList.size() > 0) {
                uri = group.imageList.get(0).accessUrl;
            }
            Uri groupImage = Uri.parse(uri);
            Group groupInfo = new Group(
                    group.groupId, group.groupName, groupImage);
            RongIM.getInstance().refreshGroupInfoCache(groupInfo);
        }
    }

    @Override
    public void showDepartments(List<WorkMateDepartment> departments) {
        // do nothing
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showProgress(String msg) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * The right title-bar button opens EditNeighborGroupInfoActivity, passing a fixed from-type
     * value in the bundle.
     */
    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_FROM_TYPE", 258);
        go(EditNeighborGroupInfoActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that stopped before the presenter was created.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
