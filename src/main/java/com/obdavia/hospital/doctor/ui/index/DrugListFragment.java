/*
 * Shows the hospital's drug list page by page, choosing between the filtered listing and a name
 * search each time load runs. Filters arrive as EventBus events delivered on the main thread; each
 * stores its value, clears the search text and reloads page 1, while a text event sets the search
 * and reloads. The filters are not passed in the presenter calls; they are exposed through
 * getInsurance, getDrugType and getPrice on the view the presenter was built with, and the
 * presenter drives the refresh spinner through setKeyword and resetPaging.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.Drug;
import com.obdavia.hospital.core.entry.DrugType;
import com.obdavia.hospital.core.entry.Insurance;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.entry.Price;
import com.obdavia.hospital.core.presenter.index.DrugListPresenter;
import com.obdavia.hospital.core.view.index.DrugListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.DrugAdapter;
import com.obdavia.hospital.doctor.eventbus.DrugTypeEvent;
import com.obdavia.hospital.doctor.eventbus.InsuranceEvent;
import com.obdavia.hospital.doctor.eventbus.PriceEvent;
import com.obdavia.hospital.doctor.eventbus.TextEvent;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：药品列表, the content of DrugActivity's drop-down menu (layout view_drug). It takes the
 * filters and the search text that DrugActivity posts, and a tap opens DrugDetailActivity.
 */
public class DrugListFragment extends BaseFragment implements DrugListView {

    private ZRecyclerView rv;
    private SwipeRefreshLayout swipeRefresh;
    private DrugAdapter adapter;
    private List<Drug> drugs = new ArrayList<>();
    private DrugListPresenter presenter;
    private LoginInfo loginInfo;

    private Insurance insurance;
    private DrugType drugType;
    private Price price;
    /**
     * The searched name; while it is set, pages come from the name search instead of the filters.
     */
    private String searchText;
    private int pageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here, not in onViewCreated, so registration spans the whole fragment life and
        // matches the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.drug_consultation_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = (ZRecyclerView) view.findViewById(R.id.rv);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        presenter = new DrugListPresenter(this);
        // The cached login must be present; every load uses its hospital id.
        loginInfo = cacheUtils.getObject(LoginInfo.class);
        adapter = new DrugAdapter(drugs, activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setEmptyView(view.findViewById(R.id.empty_view));
        rv.setAdapter(adapter);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load(1);
            }
        });
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                Bundle bundle = new Bundle();
                // The adapter position indexes drugs directly, since the adapter was built on the
                // same list.
                bundle.putSerializable("BUNDLE_DRUG", drugs.get(holder.getAdapterPosition()));
                goTo(DrugDetailActivity.class, bundle);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                load(pageIndex + 1);
            }
        });
        load(1);
    }

    private void load(int page) {
        pageIndex = page;
        // Null, as set by any filter event, and empty text both select the filter listing.
        if (TextUtils.isEmpty(searchText)) {
            presenter.loadDrugs(loginInfo.getHospitalId(), pageIndex);
        } else {
            presenter.searchDrugs(loginInfo.getHospitalId(), pageIndex, searchText);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextEvent event) {
        // The stored filters stay as they are while searching and take effect again once a filter
        // event clears the text.
        searchText = event.getText();
        load(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DrugTypeEvent event) {
        drugType = event.getDrugType();
        // Picking a filter ends the search so the new filter is applied from page 1 at once.
        searchText = null;
        load(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PriceEvent event) {
        price = event.getPrice();
        searchText = null;
        load(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InsuranceEvent event) {
        insurance = event.getInsurance();
        searchText = null;
        load(1);
    }

    @Override
    public Insurance getInsurance() {
        return insurance;
    }

    @Override
    public DrugType getDrugType() {
        return drugType;
    }

    @Override
    public Price getPrice() {
        return price;
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * The presenter sets "加载中" when a first page is requested.
     */
    @Override
    public void setKeyword(String keyword) {
        // The keyword value itself is ignored; the call only turns the spinner on.
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void resetPaging() {
        // Only the spinner stops here; pageIndex is left as it is.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showDrugs(List<Drug> items) {
        // A first page of either source replaces the whole list in place, since the adapter holds
        // this list object.
        drugs.clear();
        drugs.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendDrugs(List<Drug> items) {
        if (items.size() == 0) {
            showToast("暂无更多数据");
        }
        // Example: 15 drugs shown and 15 more arrive, so positions 15 to 29 are inserted; an empty
        // page toasts and inserts nothing.
        int start = drugs.size();
        drugs.addAll(items);
        adapter.notifyItemRangeInserted(start, items.size());
    }

    @Override
    public void showError(String err) {
        showToast(err);
        // Example: a failed load-more for page 4 drops pageIndex back to 3, so the next scroll to
        // the end asks for 4 again; a failed page 1 stays at 1.
        if (pageIndex != 1) {
            pageIndex--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
