/*
 * Lists the consultation questions asked about one drug, page by page, and lets the doctor answer
 * any of them in a multi-line dialog. The drug comes from the fragment arguments under
 * BUNDLE_DRUG. DrugConsultPresenter makes the requests and reports through the ConsultationView
 * callbacks here. pageNo is the shared page counter: refresh resets it to 1, load-more increments
 * it and a failed load steps it back. hideLoading confirms success with a toast and reloads page
 * 1.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obdavia.hospital.core.base.BaseFragment;
import com.obdavia.hospital.core.entry.Consultation;
import com.obdavia.hospital.core.entry.Drug;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.index.DrugConsultPresenter;
import com.obdavia.hospital.core.view.index.ConsultationView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.index.ConsultationAdapter;
import com.obdavia.hospital.uicore.widget.MultiLineEditDialog;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：用药咨询
 */
public class DrugConsultationFragment extends BaseFragment implements ConsultationView {

    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Kept so onDestroyView can release the bound views; null once they are released.
     */
    Unbinder unbinder;

    /**
     * 1-based number of the last requested page.
     */
    private int pageNo = 1;
    private List<Consultation> consultations;
    private ConsultationAdapter consultationAdapter;
    private DrugConsultPresenter consultationPresenter;
    private LoginInfo loginInfo;
    private Drug drug;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.drug_consultation_fragment, container, false);
        // Binds rv and swipeRefresh; onViewCreated relies on them being set by this point.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard turns a repeated onDestroyView into a no-op, because a second unbind would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        consultationPresenter = new DrugConsultPresenter(this);
        loginInfo = cacheUtils.getObject(LoginInfo.class);
        // Arguments must be set; DrugDetailActivity passes its intent extras here. If the drug is
        // null, no first load is made.
        drug = (Drug) getArguments().getSerializable("BUNDLE_DRUG");
        consultations = new ArrayList<>();
        consultationAdapter = new ConsultationAdapter(consultations, activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        View emptyView = view.findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setAdapter(consultationAdapter);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        // Both refresh paths, the SwipeRefreshLayout gesture and the list's own pull callback,
        // restart from page 1.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                consultationPresenter.loadDrugConsults(drug.drugId, pageNo);
            }
        });
        rv.setZTouchListener(new ZRecyclerView.RecyclerListenerAdapter() {
            @Override
            public void pullToRefresh(RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
                super.pullToRefresh(recyclerView, refreshLayout);
                pageNo = 1;
                consultationPresenter.loadDrugConsults(drug.drugId, pageNo);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Advances before requesting. If that page fails, showError steps it back: page 3
                // fails, pageNo returns to 2, and the next load-more asks for 3 again.
                pageNo++;
                consultationPresenter.loadDrugConsults(drug.drugId, pageNo);
            }
        });
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Top of the first attached child, or 0 when the list has no children.
                // Pull-to-refresh is enabled only when that top is not above the list. For
                // example, a top of -40 while scrolled disables it, so scrolling back up is not
                // taken as a refresh.
                final int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                swipeRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
        consultationAdapter.setListener(new ConsultationAdapter.ConsultationClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes consultations directly, so the adapter's order must match
                // this list.
                final Consultation consultation = consultations.get(position);
                showReplyDialog(consultation);
            }
        });
        if (drug != null) {
            consultationPresenter.loadDrugConsults(drug.drugId, pageNo);
        }
    }

    @Override
    public void showError(String ex) {
        showToast(ex);
        // Page 1 is never stepped below 1.
        if (pageNo != 1) {
            pageNo--;
        }
    }

    @Override
    public void showConsultations(List<Consultation> items) {
        // Replaces every row, as after a refresh.
        consultations.clear();
        consultations.addAll(items);
        consultationAdapter.notifyDataSetChanged();
    }

    @Override
    public void appendConsultations(List<Consultation> items) {
        // An empty page shows a no-more-data toast; the insert notify below then covers zero rows.
        if (items.size() == 0) {
            showToast("暂无更多数据");
        }
        // Start is the old size. For example, 20 rows plus 10 new ones notifies positions 20 to
        // 29.
        int start = consultations.size();
        consultations.addAll(items);
        consultationAdapter.notifyItemRangeInserted(start, items.size());
    }

    @Override
    public void showLoading() {
        // Stops the spinner; the null check covers a presenter callback that arrives after the
        // views were unbound.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }


    @Override
    public void hideLoading() {
        // Toasts that the answer succeeded, then reloads from page 1.
        showToast("回答成功");
        pageNo = 1;
        consultationPresenter.loadDrugConsults(drug.drugId, pageNo);
    }

    private void showReplyDialog(final Consultation consultation) {
        final MultiLineEditDialog dialog = new MultiLineEditDialog(activity) {

            @Override
            public String getTitle() {
                return "请填写回复内容";
            }

            @Override
            public boolean validate(String content) {
                // Accepts any content; empty replies are filtered out in onConfirm instead.
                return true;
            }
        };
        dialog.setListener(new MultiLineEditDialog.OnConfirmListener() {
            @Override
            public void onConfirm(final String s) {
                // Empty text posts nothing. Otherwise the reply goes out with the consultation's
                // drugLeaveId and the current doctor's id.
                if (!TextUtils.isEmpty(s)) {
                    consultationPresenter.postReply(consultation.drugLeaveId, loginInfo.doctorId, s);
                }
            }
        });
        dialog.show();

    }

}
