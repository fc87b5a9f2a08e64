package com.obdavia.hospital.doctor.ui.common;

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
import com.obdavia.hospital.core.entry.BaseDoctorInfo;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.ManageDoctor;
import com.obdavia.hospital.core.entry.ToDoItem;
import com.obdavia.hospital.core.presenter.common.ToDoPresenter;
import com.obdavia.hospital.core.view.common.ToDoView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.advice.TodoAdapter;
import com.obdavia.hospital.doctor.ui.hospital_manage.DoctorManageDetailActivity;
import com.obdavia.hospital.doctor.ui.me.FamilyListActivity;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 可复用的待办和已完成的Fragment
 */

public class ToDoFragment extends BaseFragment implements ToDoView {
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    Unbinder unbinder;
    private TodoAdapter adapter;
    private int todoType;
    private ToDoPresenter presenter;
    private List<ToDoItem> items;
    private LoginInfo loginInfo;
    /**
     * Pages start at 1; refreshes reset it to 1 and each loadMore adds 1 before requesting.
     */
    private int page = 1;
    private Gson gson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_do, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gson = new Gson();
        presenter = new ToDoPresenter(this);
        loginInfo = cacheUtils.get(LoginInfo.class);
        todoType = getArguments().getInt("TODOTYPE");
        items = new ArrayList<>();
        adapter = new TodoAdapter(items, activity, todoType);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture and the list's pullToRefresh both reload page 1, so either one
                // restarts paging.
                page = 1;
                presenter.loadToDoList(loginInfo.doctorId, todoType, page);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        View emptyView = view.findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                // The position is read before any removal, so item refers to the entry that was
                // clicked.
                ToDoItem item = items.get(viewHolder.getAdapterPosition());
                try {
                    // For type 1 the entry is completed on the server and removed locally at once,
                    // without waiting for a reply; the forwordId routing below still runs for it.
                    if (todoType == 1) {
                        presenter.completeToDo(item.toDoId);
                        items.remove(viewHolder.getAdapterPosition());
                        adapter.notifyDataSetChanged();
                    }
                    // D0001 only shows a toast; D0002 and D0003 read extraPara; any other value,
                    // including null, opens FamilyListActivity.
                    if ("D0001".equals(item.forwordId)) {
                        showToast("已解绑");
                    } else if ("D0002".equals(item.forwordId)) {
                        // extraPara is parsed as a BaseDoctorInfo, and only its doctorId is copied
                        // into a new ManageDoctor; both are passed in the bundle.
                        BaseDoctorInfo baseDoctorInfo = gson.fromJson(item.extraPara, BaseDoctorInfo.class);
                        if (baseDoctorInfo != null) {
                            ManageDoctor manageDoctor = new ManageDoctor();
                            manageDoctor.doctorId = baseDoctorInfo.doctorId;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("BUNDLE_DOCTOR", manageDoctor);
                            bundle.putSerializable("BUNDLE_BASE_INFO", baseDoctorInfo);
                            goTo(DoctorManageDetailActivity.class, bundle);
                        }
                    } else if ("D0003".equals(item.forwordId)) {
                        // Here extraPara must be a JSON object with an "originator" key; a missing
                        // key or invalid JSON throws and lands in the catch below.
                        JSONObject json = new JSONObject(item.extraPara);
                        String userId = json.getString("originator");
                        if (!TextUtils.isEmpty(userId)) {
                            RongIM.getInstance().startPrivateChat(activity, userId, "'");
                            activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                        }
                    } else {
                        goTo(FamilyListActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
                super.pullToRefresh(recyclerView, swipeRefresh);
                page = 1;
                presenter.loadToDoList(loginInfo.doctorId, todoType, page);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Example: after pages 1 and 2 are loaded, page becomes 3 and page 3 is requested.
                page++;
                presenter.loadToDoList(loginInfo.doctorId, todoType, page);
            }
        });
        presenter.loadToDoList(loginInfo.doctorId, todoType, page);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showToDoItems(List<ToDoItem> toDoItems) {
        // A full load replaces the contents of the same list object instead of assigning a new
        // one, which keeps the adapter's reference valid.
        items.clear();
        items.addAll(toDoItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendToDoItems(List<ToDoItem> toDoItems) {
        // An empty page still continues below, inserting a range of length zero, which changes
        // nothing.
        if (toDoItems.size() == 0) {
            showToast("暂无更多数据");
        }
        // Example: 20 existing entries and a page of 10 notify insertion at 20 with count 10.
        int startPos = items.size();
        int len = toDoItems.size();
        items.addAll(toDoItems);
        adapter.notifyItemRangeInserted(startPos, len);
    }

    @Override
    public void refresh() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here nulls rv and swipeRefresh; refresh checks swipeRefresh for null because a
        // reply can arrive after the view is gone.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
