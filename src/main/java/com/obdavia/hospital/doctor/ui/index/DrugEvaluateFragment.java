/*
 * Lists a drug's evaluations page by page: load records the requested page and asks
 * DrugEvaluatePresenter for it, and results arrive through showDrugEvaluates, replacing the list,
 * or appendDrugEvaluates, adding to it. Swipe refresh and the list's own pull both restart at page
 * 1, and reaching the end asks for pageNo + 1. pageNo, the evaluates list and the adapter are
 * shared by these callbacks, so the page counter steps back on errors to stay in step with what is
 * shown.
 */
package com.obdavia.hospital.doctor.ui.index;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.Drug;
import com.obdavia.hospital.core.entry.DrugEvaluate;
import com.obdavia.hospital.core.presenter.index.DrugEvaluatePresenter;
import com.obdavia.hospital.core.view.index.DrugEvaluateView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.DrugEvaluateAdapter;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：用药评价, the paged evaluations of the drug in "BUNDLE_DRUG".
 */
public class DrugEvaluateFragment extends BaseFragment implements DrugEvaluateView {

    private ZRecyclerView rv;
    private SwipeRefreshLayout swipeRefresh;

    private int pageNo = 1;
    private List<DrugEvaluate> evaluates = new ArrayList<>();
    private DrugEvaluateAdapter adapter;
    private DrugEvaluatePresenter presenter;
    private Drug drug;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same list with empty view as the consultation page.
        return inflater.inflate(R.layout.drug_consultation_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = (ZRecyclerView) view.findViewById(R.id.rv);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        presenter = new DrugEvaluatePresenter(this);
        // A drug missing under BUNDLE_DRUG is tolerated: no first load is made here, and later
        // refreshes stop at the check in load.
        drug = (Drug) getArguments().getSerializable("BUNDLE_DRUG");
        adapter = new DrugEvaluateAdapter(evaluates, activity);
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
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
                super.pullToRefresh(recyclerView, refreshLayout);
                load(1);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                load(pageNo + 1);
            }
        });
        if (drug != null) {
            load(1);
        }
    }

    private void load(int page) {
        // Without a drug the spinner started by a swipe is turned off here, since no presenter
        // call will do it.
        if (drug == null) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        // pageNo is set before the request so showError knows which page failed.
        pageNo = page;
        presenter.loadDrugEvaluates(drug.drugId, pageNo);
    }

    /**
     * The presenter calls this when a request ends, before its result.
     */
    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showDrugEvaluates(List<DrugEvaluate> drugEvaluates) {
        evaluates.clear();
        // The list object is kept and refilled because the adapter was built with this same list.
        evaluates.addAll(drugEvaluates);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendDrugEvaluates(List<DrugEvaluate> drugEvaluates) {
        // An empty page still reaches notifyItemRangeInserted with a count of 0, which changes
        // nothing.
        if (drugEvaluates.size() == 0) {
            showToast("暂无更多数据");
        }
        // Example: with 20 rows shown and 10 new ones, positions 20 to 29 are announced as
        // inserted, so the existing rows are not redrawn.
        int start = evaluates.size();
        evaluates.addAll(drugEvaluates);
        adapter.notifyItemRangeInserted(start, drugEvaluates.size());
    }

    @Override
    public void showError(String err) {
        showToast(err);
        // A failed later page is asked for again on the next load-more.
        if (pageNo != 1) {
            // Example: load-more from page 2 sets pageNo to 3; on failure it drops back to 2, so
            // the next load-more asks for 3 again.
            pageNo--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
