/*
 * Shows a refreshable list of famous doctors loaded from a URL in the launching intent, and opens
 * a doctor's home page on tap. onCreate binds the views, creates the presenter, list and adapter,
 * wires the swipe and pull refresh triggers and the click handler, and then asks for the first
 * load. The presenter answers through the FamousDocView callbacks: showFamousDocs refills the
 * shared list and notifies the adapter, and showError shows the message as a toast.
 * FamousDepActivity also uses FamousDocAdapter and opens the same home page with the same extra
 * key.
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
import com.obdavia.hospital.core.entry.FamousDoc;
import com.obdavia.hospital.core.presenter.department.FamousDocPresenter;
import com.obdavia.hospital.core.view.department.FamousDocView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.ui.index.DoctorHomePageActivity;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 名医列表
 */
public class FamousDocListActivity extends BaseActivity implements FamousDocView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private FamousDocPresenter presenter;
    private FamousDocAdapter adapter;
    /**
     * The object handed to the adapter's constructor; it is refilled in place, and the click
     * handler reads rows from it.
     */
    private List<FamousDoc> doctors;
    private Bundle bundle;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_doctor_list);
        // The view fields are null until this call, so it must precede every use of them.
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        presenter=new FamousDocPresenter(this);
        doctors=new ArrayList<>();
        bundle=getIntent().getExtras();
        // The launching intent must carry extras with "BUNDLE_URL". If it has none, getExtras()
        // returns null and this line throws.
        url=bundle.getString("BUNDLE_URL");
        adapter=new FamousDocAdapter(doctors,mContext);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture reloads from the stored URL, and the rows update when
                // showFamousDocs runs.
                presenter.loadDocs(url);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View emptyView=findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter(){
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // The adapter position indexes doctors directly. The doctor is passed under
                // DoctorHomePageActivity's key constant so that both sides share one key.
                FamousDoc doc=doctors.get(vh.getAdapterPosition());
                Bundle bundle=new Bundle();
                bundle.putSerializable(DoctorHomePageActivity.EXTRA_DOCTOR, doc);
                go(DoctorHomePageActivity.class,bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
                super.pullToRefresh(recyclerView, swipeRefreshLayout);
                // The widget's own pull gesture triggers the same reload as the swipe listener.
                presenter.loadDocs(url);
            }
        });
        // The first load is issued only after the adapter and listeners are in place.
        presenter.loadDocs(url);
    }

    @Override
    public void showFamousDocs(List<FamousDoc> docList) {
        // Clearing and adding keeps the list reference the adapter received. An empty docList
        // leaves the list showing no rows.
        doctors.clear();
        doctors.addAll(docList);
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
