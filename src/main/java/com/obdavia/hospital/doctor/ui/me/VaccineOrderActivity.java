/*
 * Shows the hospital's vaccination appointments in a paged list driven by
 * VaccineOrderListPresenter. Every reload first asks for the server time. showServerTime then
 * resets to page 1 and requests the list for that time, and loadMore requests later pages with the
 * same time, so all pages of one pass share one dateTime. Results arrive in two callbacks:
 * showMoreVaccineOrders replaces the list and showVaccineOrders appends to it. The orders list is
 * shared with the adapter and only changed in place.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.ServerTime;
import com.obdavia.hospital.core.entry.VaccineOrder;
import com.obdavia.hospital.core.presenter.index.VaccineOrderListPresenter;
import com.obdavia.hospital.core.view.index.VaccineOrderView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.VaccineOrderAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the hospital's vaccination appointments, as of the server's time. Tapping a row opens its detail
 * screen.
 */
public class VaccineOrderActivity extends BaseActivity implements VaccineOrderView {
    private SwipeRefreshLayout swipeRefresh;

    private final List<VaccineOrder> orders = new ArrayList<>();
    private VaccineOrderListPresenter presenter;
    private VaccineOrderAdapter adapter;
    private LoginInfo loginInfo;
    /**
     * Unknown until the server time arrives; the list is requested only after that.
     */
    private long dateTime;
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccine_order);
        ((Titlebar) findViewById(R.id.title_bar)).setOnTitleBarListener(this);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        ZRecyclerView rv = findViewById(R.id.rv);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        presenter = new VaccineOrderListPresenter(this);
        adapter = new VaccineOrderAdapter(orders, mContext);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads starting from the server time, so the page counter and the time
                // are reset together.
                presenter.loadServerTime();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        rv.setEmptyView(findViewById(R.id.empty_view));
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_VACCINE_ORDER", orders.get(vh.getAdapterPosition()));
                go(VaccineDetailActivity.class, bundle);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // The counter advances before the request: with pages 1 and 2 shown it becomes 3.
                // The request reuses the dateTime of the last reload.
                currentPage += 1;
                presenter.loadVaccineOrders(loginInfo.hospitalId, dateTime, currentPage);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail screen may change a state, so the first page is read again on return.
        presenter.loadServerTime();
    }

    @Override
    public void showServerTime(ServerTime serverTime) {
        dateTime = serverTime.currentTime;
        // Resetting here ties page 1 to the time just received.
        currentPage = 1;
        presenter.loadVaccineOrders(loginInfo.hospitalId, dateTime, currentPage);
    }

    /**
     * The first page, which replaces the list.
     */
    @Override
    public void showMoreVaccineOrders(List<VaccineOrder> datas) {
        orders.clear();
        orders.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    /**
     * A later page, added below.
     */
    @Override
    public void showVaccineOrders(List<VaccineOrder> datas) {
        // An empty page only shows a toast, and the insert below then reports a range of size
        // zero.
        if (datas.isEmpty()) {
            toast("暂无更多数据");
        }
        // start is the old size: with 20 rows and 10 new ones, rows 20 to 29 are reported as
        // inserted.
        int start = orders.size();
        orders.addAll(datas);
        adapter.notifyItemRangeInserted(start, datas.size());
    }

    @Override
    public void showVaccineOrderError(String message) {
        showProg(message);
    }

    @Override
    public void showLoadingState() {
        // hideProg closes the progress that showVaccineOrderError opens with showProg, and the
        // pull spinner is stopped as well.
        hideProg();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showVaccineSaveError(String error) {
        toast(error);
        // The spinner is stopped here too, so a failed save does not leave it running.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showError(String message) {
        toast(message);
    }
}
