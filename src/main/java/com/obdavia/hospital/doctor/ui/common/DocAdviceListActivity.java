/*
 * Shows a doctor's paged list of advice entries and lets the user open one, add one or reach a
 * statistics screen. onCreate binds the views and reads the advice type from the intent extras. It
 * then installs refresh, click and paging listeners, each of which calls presenter.loadAdvices
 * with the cached doctor id, a page number and that type. The presenter answers through the view
 * callbacks: showDoctorAdvices replaces the shared advices list, appendDoctorAdvices adds to its
 * end and showDoctorAdvice removes one entry. The adapter is built over that list, and each change
 * is followed by a notify call so the rows stay in step.
 */
package com.obdavia.hospital.doctor.ui.common;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.DoctorAdvice;
import com.obdavia.hospital.core.entry.LoginInfo;
import com.obdavia.hospital.core.presenter.common.DoctorAdviceListPresenter;
import com.obdavia.hospital.core.view.common.DoctorAdviceListView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.advice.AdviceAdapter;
import com.obdavia.hospital.uicore.widget.ConfirmDialog;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DocAdviceListActivity extends BaseActivity implements DoctorAdviceListView{
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.addBtn)
    StateButton addBtn;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.bottom_linear)
    LinearLayout bottomLinear;

    private DoctorAdviceListPresenter presenter;
    /**
     * One-based page index sent with every load; full reloads reset it to 1 and only loadMore
     * increments it.
     */
    private int page = 1;
    /**
     * Backing list for the adapter; click handlers index it by adapter position, so its order must
     * match the rows on screen.
     */
    private List<DoctorAdvice> advices;
    private LoginInfo loginInfo;
    private AdviceAdapter adapter;
    /**
     * Taken from the extras and passed on every load; the value 1 also hides the bottom bar.
     */
    private int adviceType;
    /**
     * Kept so the title bar's right button can forward the same bundle to the statistics screen.
     */
    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_advice_list);
        ButterKnife.bind(this);
        presenter = new DoctorAdviceListPresenter(this);
        // Every load call dereferences loginInfo.doctorId, so a login must already be cached when
        // this screen opens.
        loginInfo = mCacheUtils.get(LoginInfo.class);
        titleBar.setOnTitleBarListener(this);
        advices = new ArrayList<>();

        extras = getIntent().getExtras();
        // The extras must be present or this line throws; a missing key yields 0, which keeps the
        // bottom bar visible.
        adviceType = extras.getInt("BUNDLE_ADVICE_TYPE");
        // Type 1 hides the divider and the bar that holds the add button, so no new advice can be
        // started from this list.
        if(adviceType == 1){
            line.setVisibility(View.GONE);
            bottomLinear.setVisibility(View.GONE);
        }

        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Asks for the first page again, so the list is rebuilt from the start rather than
                // extended.
                page = 1;
                presenter.loadAdvices(loginInfo.doctorId, page, adviceType);
            }
        });
        RecyclerView.LayoutManager layoutManager= new LinearLayoutManager(mContext);
        rv.setLayoutManager(layoutManager);
        adapter = new AdviceAdapter(advices, mContext);
        rv.setAdapter(adapter);
        View emptyView = this.findViewById(R.id.empty_view);
        rv.setEmptyView(emptyView);
        rv.setZTouchListener(new ZRecyclerView.SimpleZTouchListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                super.onItemClick(holder);
                // The adapter position is used directly as a list index, which holds only while
                // advices and the adapter agree.
                DoctorAdvice advice = advices.get(holder.getAdapterPosition());
                Bundle extras = new Bundle();
                extras.putSerializable("BUNDLE_ADVICE", advice);
                DocAdviceListActivity.this.go(DocAdviceDetailActivity.class, extras);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {
                super.onItemLongClick(holder);
                // Declared final so the confirm listener below can still reach this entry when it
                // runs.
                final DoctorAdvice advice = advices.get(holder.getAdapterPosition());
                ConfirmDialog dialog = new ConfirmDialog(mContext);
                dialog.setTitleText("提示");
                dialog.setInfoText("确定删除该医嘱？");
                    dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onSure() {
                            presenter.deleteAdvice(advice);
                        }

                        @Override
                        public void onCancle() {

                        }
                    });

            }

            @Override
            public void pullToRefresh(RecyclerView view, SwipeRefreshLayout swipeRl) {
                super.pullToRefresh(view, swipeRl);
                page = 1;
                presenter.loadAdvices(loginInfo.doctorId, page, adviceType);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // The page is advanced before the request; after the first page (page 1), the next
                // scroll asks for page 2.
                page++;
                presenter.loadAdvices(loginInfo.doctorId, page, adviceType);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the foreground, such as coming back from the
        // add or detail screen, so it supplies both the first load and later refreshes.
        page = 1;
        presenter.loadAdvices(loginInfo.doctorId, page, adviceType);
    }

    @OnClick({R.id.addBtn})
    public void onViewClicked() {
       go(AddDocAdviceActivity.class);
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showDoctorAdvices(List<DoctorAdvice> docAdvicesList) {
        advices.clear();
        advices.addAll(docAdvicesList);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void appendDoctorAdvices(List<DoctorAdvice> moreDocAdvicesList) {
        // The insert range starts at the old size; with 10 rows shown and 5 more arriving, rows 10
        // to 14 are reported as inserted.
        int positionStart = advices.size();
        int itemCount = moreDocAdvicesList.size();
        advices.addAll(moreDocAdvicesList);
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void showDoctorAdvice(DoctorAdvice docAdvice) {
        // Removal matches by DoctorAdvice equality; if no entry is equal, the list stays the same
        // but is still redrawn.
        advices.remove(docAdvice);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Sends the same extras this screen received, including BUNDLE_ADVICE_TYPE.
        go(DocAdviceStatisticsActivity.class, extras);
    }
}
