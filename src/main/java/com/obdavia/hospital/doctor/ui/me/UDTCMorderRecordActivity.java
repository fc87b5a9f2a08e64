/*
 * Lists the current doctor's herbal-medicine orders in pages and opens the detail screen for a
 * tapped order. Page numbers start at 1 and are held in currentPage, which refresh and resume
 * reset and loadMore increments before each presenter request. The presenter calls showOrders to
 * replace the list for a fresh load and appendOrders to add a later page. The doctor id comes from
 * the cached LoginInfo read in onCreate.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.TcmOrder;
import com.obdavia.hospital.core.presenter.doctor.TcmOrderListPresenter;
import com.obdavia.hospital.core.view.common2.TcmOrderView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.OrderRecordAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UDTCMorderRecordActivity extends BaseActivity implements TcmOrderView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private List<TcmOrder> orders;
    private TcmOrderListPresenter presenter;

    private OrderRecordAdapter adapter;

    private LoginInfo loginInfo;
    /**
     * Page sent to the presenter; e.g. two loadMore calls after a reset request pages 2 and then
     * 3.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcmorder_record);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);

        orders = new ArrayList<>();
        presenter = new TcmOrderListPresenter(this);
        adapter = new OrderRecordAdapter(orders, mContext);

        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // The swipe gesture starts over at page 1 and so drops any pages loaded before.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                presenter.loadOrders(loginInfo.doctorId, currentPage);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);

        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                Bundle bundle = new Bundle();
                // Passes the tapped order under the key the detail screen reads, so the order type
                // must be Serializable.
                bundle.putSerializable("BUNDLE_ORDER", (Serializable) orders.get(vh.getAdapterPosition()));
                go(UDTCMorderDetailActivity.class, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout swipeRefreshLayout) {
                super.pullToRefresh(rv, swipeRefreshLayout);
                currentPage = 1;
                presenter.loadOrders(loginInfo.doctorId, currentPage);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Moves to the next page before asking, so a failed request still leaves
                // currentPage advanced.
                currentPage += 1;
                presenter.loadOrders(loginInfo.doctorId, currentPage);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen comes back, including the first start, so
        // onCreate makes no separate load.
        currentPage = 1;
        presenter.loadOrders(loginInfo.doctorId, currentPage);
    }

    @Override
    public void showError(String message) {
        toast(message);
    }

    @Override
    public void showOrders(List<TcmOrder> datas) {
        // A fresh load replaces everything shown, in place, because the adapter holds this same
        // list.
        orders.clear();
        orders.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendOrders(List<TcmOrder> datas) {
        // An empty page only triggers the toast; the insert below then reports zero items.
        if (datas.size() == 0) {
            toast("暂无更多数据");
        }
        // Start index and count are taken before adding, e.g. 10 shown and 5 new gives an insert
        // of positions 10 to 14.
        int start = orders.size();
        int count = datas.size();
        orders.addAll(datas);
        adapter.notifyItemRangeInserted(start, count);
    }

    @Override
    public void showLoading() {
        // Any loading callback from the presenter stops the pull-to-refresh spinner.
        swipeRefresh.setRefreshing(false);
    }
}
