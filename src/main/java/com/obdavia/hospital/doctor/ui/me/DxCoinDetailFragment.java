/*
 * Shows a paged list of coin-detail records for the logged-in doctor, filtered by a consume type
 * read from the fragment arguments. Each load sends the doctor id, the type and currentPage to the
 * presenter. The first load and both refresh gestures reset to page 1, and load-more advances the
 * page by one. The presenter answers through showDxCoinDetails, which replaces the whole list, or
 * appendDxCoinDetails, which adds to its end. coinDetails is the list handed to the adapter and is
 * only changed in place, so each change is followed by a matching notify call. Views are bound in
 * onCreateView before onViewCreated uses them.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.DxCoinDetail;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.doctor.CoinDetailPresenter;
import com.obdavia.hospital.core.view.common2.DxCoinDetailView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.DxCoinDetailAdapter;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DxCoinDetailFragment extends BaseFragment implements DxCoinDetailView {
    /**
     * One-based page number sent with every request; a refresh resets it to 1 and a load-more adds
     * 1 before the request.
     */
    private int currentPage = 1;
    private DxCoinDetailAdapter adapter;
    private CoinDetailPresenter presenter;
    /**
     * The same list object is given to the adapter and is never reassigned afterwards, only
     * cleared and appended to.
     */
    private List<DxCoinDetail> coinDetails;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    Unbinder binder;

    private int consumeType;

    private LoginInfo loginInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dxcoin_detail_layout, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new CoinDetailPresenter(this);
        // The arguments must be present; a missing CONSUMETYPE key gives the Bundle default of 0.
        consumeType = getArguments().getInt("CONSUMETYPE");
        // Must not be null, since every request reads its doctorId.
        loginInfo = cacheUtils.get(LoginInfo.class);

        coinDetails = new ArrayList<>();
        adapter = new DxCoinDetailAdapter(coinDetails, activity);

        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull on the swipe layout restarts from the first page, so the reply replaces
                // the list rather than extending it.
                currentPage = 1;
                presenter.loadCoinDetails(loginInfo.doctorId, consumeType, currentPage);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        View emptyView = view.findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
                super.pullToRefresh(recyclerView, swipeRefresh);
                currentPage = 1;
                presenter.loadCoinDetails(loginInfo.doctorId, consumeType, currentPage);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // The page is advanced before the request: after page 1 the next call asks for
                // page 2.
                currentPage++;
                presenter.loadCoinDetails(loginInfo.doctorId, consumeType, currentPage);
            }
        });

        // Initial load of the first page once the views and the listeners are in place.
        currentPage = 1;
        presenter.loadCoinDetails(loginInfo.doctorId, consumeType, currentPage);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showDxCoinDetails(List<DxCoinDetail> list) {
        // Replaces all rows, which is what a page-1 result needs after a refresh.
        coinDetails.clear();
        coinDetails.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendDxCoinDetails(List<DxCoinDetail> list) {
        // An empty page only shows a toast; the insert below then covers zero items and
        // currentPage stays advanced.
        if (list.size() == 0) {
            showToast("暂无更多数据");
        }

        // The insert starts at the old size: with 20 rows and 10 new ones, rows 20 to 29 are
        // reported as inserted.
        int p1 = coinDetails.size();
        coinDetails.addAll(list);
        adapter.notifyItemRangeInserted(p1, list.size());
    }

    @Override
    public void showLoading() {
        // Stops the swipe-refresh spinner.
        swipeRefresh.setRefreshing(false);
    }
}
