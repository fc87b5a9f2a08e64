/*
 * Shows one page of invite records in a list with pull-to-refresh and load-more. QUERY_TYPE from
 * the arguments selects which list it is and is passed to InvitePresenter and InviteAdapter.
 * Nothing loads until an Invitation with a non-empty selfInviteCode arrives on the EventBus; that
 * stores the code and requests page 1. Refresh resets page to 1 and load-more raises it before
 * each request. getInviteCount reports the page and showError rolls it back. Full results replace
 * the list and appended results extend it.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.Invitation;
import com.obdavia.hospital.core.entry.Invite;
import com.obdavia.hospital.core.presenter.doctor.InvitePresenter;
import com.obdavia.hospital.core.view.common2.InviteView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.InviteAdapter;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InvitationFragment extends BaseFragment implements InviteView {
    Unbinder unbinder;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * A 1-based page counter that changes before each request, so a failed load-more has to step
     * it back.
     */
    private int page = 1;
    private InvitePresenter presenter;
    private int queryType;
    private InviteAdapter adapter;
    private List<Invite> invites;
    /**
     * Empty until the first Invitation event. Every load request sends the latest code.
     */
    private String inviteCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events reach the fragment for
        // its whole life, even while it has no view.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invitation_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new InvitePresenter(this);
        // InvitationActivity sets this to 1 or 2, and getArguments() must be non-null.
        queryType = getArguments().getInt("QUERY_TYPE");
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadInvites(inviteCode, queryType);
            }
        });
        // The adapter keeps this list. showInvites and appendInvites change it in place and never
        // replace it, so the adapter sees every update.
        invites = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new InviteAdapter(invites, activity, queryType);
        rv.setAdapter(adapter);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void pullToRefresh(RecyclerView refresh, SwipeRefreshLayout swipeRefresh) {
                super.pullToRefresh(refresh, swipeRefresh);
                page = 1;
                presenter.loadInvites(inviteCode, queryType);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // The page advances before the request. For example, from page 2 a load-more asks
                // for page 3, and a failure returns page to 2 in showError.
                page++;
                presenter.loadInvites(inviteCode, queryType);
            }
        });
    }

    @Subscribe
    public void onEvent(Invitation invitation) {
        // An empty code is ignored, leaving the list and the page unchanged.
        if (!TextUtils.isEmpty(invitation.selfInviteCode)) {
            page = 1;
            this.inviteCode = invitation.selfInviteCode;
            presenter.loadInvites(inviteCode, queryType);
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
        // step back from the page that failed to load
        if (page != 1) {
            page--;
        }
    }

    @Override
    public void showInvites(List<Invite> invites) {
        this.invites.clear();
        this.invites.addAll(invites);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendInvites(List<Invite> invites) {
        // An empty result shows a no-more-data toast, and page stays advanced.
        if (invites.size() == 0) {
            showToast("暂无更多数据");
        } else {
            // Only the new rows are announced, starting at the old size. For example, 20 existing
            // rows plus 10 new ones inserts positions 20 to 29.
            int start = this.invites.size();
            this.invites.addAll(invites);
            adapter.notifyItemRangeInserted(start, invites.size());
        }
    }

    @Override
    public void showMessage(String message) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Reports the page counter: 1 after a refresh or an event, one higher after each load-more,
     * one lower after a failed load of a page above 1.
     */
    @Override
    public int getInviteCount() {
        return page;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
        // The check keeps unregistering from failing when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
