/*
 * Shows the doctor's patient groups from GroupPresenter and opens EditGroupActivity either for a
 * tapped group, passed under BUNDLE_GROUP, or from the title bar's right button with no group. The
 * list is reloaded in onResume rather than onCreate, so it loads once on first show and again
 * every time the user returns from the editor. Results arrive in showGroups, which refills the
 * list the adapter holds.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.Group;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.index.GroupPresenter;
import com.obdavia.hospital.core.view.index.GroupView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.GroupAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description :分组管理
 */

public class GroupManagerActivity extends BaseActivity implements GroupView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;

    private GroupAdapter adapter;
    private LoginInfo loginInfo;
    /**
     * Same instance as the adapter's data, so it is only cleared and refilled.
     */
    private List<Group> groups;
    private GroupPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_manager);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        presenter = new GroupPresenter(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        groups = new ArrayList<>();
        adapter = new GroupAdapter(groups, mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                Bundle bundle = new Bundle();
                // The cast requires Group to be Serializable; otherwise this throws a
                // ClassCastException when a row is tapped.
                bundle.putSerializable("BUNDLE_GROUP", (Serializable) groups.get(vh.getAdapterPosition()));
                go(EditGroupActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up groups created or edited in EditGroupActivity when the user
        // comes back.
        presenter.loadGroups(loginInfo.doctorId);
    }


    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Opens the editor with no BUNDLE_GROUP, unlike a row tap.
        go(EditGroupActivity.class);
    }

    @Override
    public void showError(String msg) {
        toast(msg);
    }

    @Override
    public void showGroups(List<Group> groups) {
        // Cleared and refilled rather than replaced so the adapter sees the fresh groups.
        this.groups.clear();
        this.groups.addAll(groups);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showGroupError(String msg) {
        showProg(msg);
    }

    @Override
    public void showLoadingState() {
        hideProg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
