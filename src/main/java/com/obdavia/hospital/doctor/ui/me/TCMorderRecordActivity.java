/*
 * Lists the logged-in doctor's TcmOrder records page by page and opens TCMorderDetailActivity for
 * a tapped order. Every load goes through the presenter with the doctor id from the cached
 * LoginInfo and the current page. onResume, swipe refresh and pull to refresh reset to page 1,
 * while loadMore advances the page. The presenter answers with showOrders for a fresh list,
 * appendOrders for a further page, or showError, which steps the page back. The orders list is
 * shared with the adapter and changed in place.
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
import com.obdavia.hospital.core.presenter.doctor.TcmOrderListPresenter2;
import com.obdavia.hospital.core.view.common2.TcmOrderView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.OrderRecordAdapter;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TCMorderRecordActivity extends BaseActivity implements TcmOrderView{
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private List<TcmOrder> orders;
    /**
     * 1-based page number of the most recent request, shared by every load path.
     */
    private int page = 1;
    private OrderRecordAdapter orderAdapter;
    private TcmOrderListPresenter2 presenter;
    private LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tcmorder_record);
        ButterKnife.bind(this);
        titleBar.setOnTitleBarListener(this);
        loginInfo = mCacheUtils.get(LoginInfo.class);
        orders = new ArrayList<>();
        presenter = new TcmOrderListPresenter2(this);
        orderAdapter = new OrderRecordAdapter(orders, mContext);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadOrders(loginInfo.doctorId, page);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(orderAdapter);
        View emptyView = findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                Bundle bundle = new Bundle();
                // The order is passed as a Serializable under BUNDLE_ORDER, the key
                // TCMorderDetailActivity reads.
                bundle.putSerializable("BUNDLE_ORDER", (Serializable) orders.get(holder.getAdapterPosition()));
                go(TCMorderDetailActivity.class, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView parentView, SwipeRefreshLayout swipeRefresh) {
                super.pullToRefresh(parentView, swipeRefresh);
                page = 1;
                presenter.loadOrders(loginInfo.doctorId, page);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Incremented before the request, so if page 2 was the last one loaded this asks
                // for page 3.
                page++;
                presenter.loadOrders(loginInfo.doctorId, page);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        // Reloading from page 1 on each resume refreshes the list when returning from the detail
        // screen, where the order state may have changed.
        presenter.loadOrders(loginInfo.doctorId, page);
    }

    @Override
    public void showError(String msg) {
        toast(msg);
        // step back from the page that failed to load
        if (page > 1) {
            // For example, a failed loadMore for page 3 returns page to 2, so the next loadMore
            // asks for page 3 again. Page never drops below 1.
            page--;
        }
    }

    @Override
    public void showOrders(List<TcmOrder> orders) {
        // Clearing and refilling keeps the same list object the adapter holds.
        this.orders.clear();
        this.orders.addAll(orders);
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void appendOrders(List<TcmOrder> morders) {
        // An empty page only shows a prompt; the insert below then reports zero items.
        if (morders.size()==0) {
            toast("暂无更多数据");
        }
        // The position is taken before addAll. With 10 orders and 5 new ones, the adapter is told
        // about items 10 to 14.
        int position = orders.size();
        int num = morders.size();
        orders.addAll(morders);
        orderAdapter.notifyItemRangeInserted(position,num);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
    }
}
