/*
 * Shows the logged-in user's chat conversations in a vertical list with pull-to-refresh, and opens
 * ChatActivity when a row is tapped. onCreateView inflates the layout and binds rv and srl.
 * onViewCreated then builds the repository, reads LoginInfo from the cache, attaches an adapter
 * backed by the shared chatList and calls loadChats. loadChats fetches by loginInfo.imUserId.
 * showChats replaces the contents of chatList in place, so the adapter, which holds that same
 * list, shows the new rows after notifyDataSetChanged.
 */
package com.obdavia.hospital.doctor.ui.workmate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdavia.hospital.core.api.HospitalRepository;
import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.ChatListBean;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.workmate.ChatListAdapter;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.melvarex.base.net.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ChatListFragment extends BaseFragment {
    /**
     * Set by ButterKnife.bind in onCreateView; rv and srl are only non-null after that call, so
     * onViewCreated depends on it having run first.
     */
    Unbinder unbinder;
    private ChatListAdapter adapter;
    private HospitalRepository repository;
    /**
     * Passed to the adapter by reference and only ever cleared and refilled, never reassigned, so
     * the adapter and onItemClick always index the same data.
     */
    private List<ChatListBean> chatList = new ArrayList<>();
    private LoginInfo loginInfo;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        repository = new HospitalRepository();
        // loadChats reads imUserId from this object, so it must be set before the first loadChats
        // call at the end of this method.
        loginInfo = cacheUtils.getObject(LoginInfo.class);

        // Both this listener and the ZRecyclerView pullToRefresh callback below lead to the same
        // loadChats, so either gesture reloads the whole list.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadChats();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new ChatListAdapter(chatList, activity);
        rv.setAdapter(adapter);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {

            @Override
            public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout srl) {
                super.pullToRefresh(rv, srl);
                loadChats();
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The adapter position indexes chatList directly because the adapter is backed by
                // that same list; the tapped bean is passed to ChatActivity under the key "bean".
                ChatListBean chatListBean = chatList.get(holder.getAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", chatListBean);
                goTo(ChatActivity.class, bundle);
            }
        });

        // The first load runs only after the adapter is attached, so the result has a list to
        // fill.
        loadChats();

    }


    private void loadChats() {
        repository.getChatList(loginInfo.imUserId).subscribe(new RxObserver<List<ChatListBean>>() {
            @Override
            public void subscribe(Disposable d) {
                // Kept in compositeDisposable so the base class can dispose it; the spinner turns
                // on here and is turned off either by showChats or by error.
                compositeDisposable.add(d);
                srl.setRefreshing(true);
            }

            @Override
            public void next(List<ChatListBean> chatListBeen) {
                showChats(chatListBeen);
            }

            @Override
            public void error(String msg) {
                showToast(msg);
                srl.setRefreshing(false);
            }
        });

    }

    private void showChats(List<ChatListBean> chatListBeen) {
        srl.setRefreshing(false);
        // Clearing before addAll makes each load a full replacement: rows missing from the new
        // result disappear, and none are duplicated.
        chatList.clear();
        chatList.addAll(chatListBeen);
        adapter.notifyDataSetChanged();
    }
}
