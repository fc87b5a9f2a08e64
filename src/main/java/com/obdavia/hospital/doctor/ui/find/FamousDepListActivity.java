/*
 * Shows a refreshable list of famous departments loaded from a URL in the launching intent, and
 * opens the detail screen for a tapped department. onCreate binds the views, creates the
 * presenter, list and adapter, registers two refresh triggers and a click handler, and then starts
 * the first load. The presenter replies through the FamousDepView callbacks: showFamousDeps
 * refills the list and notifies the adapter, and showError shows the message as a toast.
 */
package com.obdavia.hospital.doctor.ui.find;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.FamousDep;
import com.obdavia.hospital.core.presenter.department.FamousDepPresenter;
import com.obdavia.hospital.core.view.department.FamousDepView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 名医科室列表
 */
public class FamousDepListActivity extends BaseActivity implements FamousDepView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private FamousDepAdapter adapter;
    private FamousDepPresenter presenter;
    /**
     * Always the object passed to the adapter's constructor; showFamousDeps refills it in place,
     * and clicks index into it.
     */
    private List<FamousDep> deps;
    private Bundle bundle;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famou_dep_list);
        // Binding must come before the view fields are touched, since they stay null until then.
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        presenter=new FamousDepPresenter(this);
        deps=new ArrayList<>();
        bundle=getIntent().getExtras();
        // The extras must include "BUNDLE_URL". With no extras at all, getExtras() returns null
        // and this line throws.
        url=bundle.getString("BUNDLE_URL");
        adapter=new FamousDepAdapter(deps,mContext);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture reloads from the same URL, and the rows change once
                // showFamousDeps is called back.
                presenter.loadDeps(url);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View empty=findViewById(R.id.empty_view);
        rv.setEmptyView(empty);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter(){
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The department is sent under "BUNDLE_FAMOUS_DEP", which FamousDepActivity checks
                // first, so the detail screen shows department labels.
                FamousDep dep=deps.get(vh.getAdapterPosition());
                Bundle bundle=new Bundle();
                bundle.putSerializable("BUNDLE_FAMOUS_DEP",dep );
                go(FamousDepActivity.class,bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
                super.pullToRefresh(recyclerView, swipeRefreshLayout);
                // The widget's pull gesture is a second path to the same reload.
                presenter.loadDeps(url);
            }
        });
        // Runs after the adapter is attached so the first result can be displayed.
        presenter.loadDeps(url);


    }

    @Override
    public void showFamousDeps(List<FamousDep> depList) {
        // Replacing contents rather than the reference keeps the adapter and the click handler on
        // one list. An empty depList clears all rows.
        deps.clear();
        deps.addAll(depList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        swipeRefresh.setRefreshing(true);
    }
}
