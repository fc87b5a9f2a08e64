/*
 * Lists collected opinions with pull-to-refresh, opens one in detail on tap, and offers a button
 * to write new feedback. An OpinionCollectionPresenter2 reloads the opinion list on every resume
 * and every refresh. It also loads a reward description once, and the title bar's right action
 * opens that description's URL in WebActivity. Results arrive through the view callbacks, which
 * refill the opinions list in place and then refresh the adapter.
 */
package com.obdavia.hospital.doctor.ui.me;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdavia.hospital.core.base.BaseActivity;
import com.obdavia.hospital.core.entry.OpinionCollection;
import com.obdavia.hospital.core.entry.RewardDescription;
import com.obdavia.hospital.core.presenter.doctor.OpinionCollectionPresenter2;
import com.obdavia.hospital.core.view.common2.OpinionCollectionView;
import com.obdavia.hospital.doctor.R;
import com.obdavia.hospital.doctor.adapter.clinic.OpinionAdapter;
import com.obdavia.hospital.doctor.ui.web.WebActivity;
import com.obdavia.hospital.uicore.widget.StateButton;
import com.obdavia.hospital.uicore.widget.Titlebar;
import com.obdavia.hospital.uicore.widget.ZRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity implements OpinionCollectionView {
    @BindView(R.id.title_bar)
    Titlebar titleBar;
    @BindView(R.id.rv)
    ZRecyclerView rv;
    @BindView(R.id.btn_feedback)
    StateButton btnFeedback;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        initViews();
    }

    private OpinionAdapter adapter;
    private List<OpinionCollection> opinions;
    /**
     * Stays null until showRewardDescription is called, and until then the title bar's right click
     * does nothing.
     */
    private RewardDescription rewardDescription;
    private OpinionCollectionPresenter2 presenter;

    private void initViews() {
        // Created before any listener is attached, because both refresh paths and the load below
        // call it.
        presenter = new OpinionCollectionPresenter2(this);
        titleBar.setOnTitleBarListener(this);
        opinions = new ArrayList<>();
        adapter = new OpinionAdapter(opinions, mContext);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadOpinionCollections();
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
                // The position indexes opinions directly, so the list must match the adapter's
                // rows. The cast lets the element go into the bundle as a Serializable.
                bundle.putSerializable("BUNDLE_OPINION", (Serializable) opinions.get(vh.getAdapterPosition()));
                go(FeedBackDetailActivity.class, bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView rv, SwipeRefreshLayout swipeRefresh) {
                super.pullToRefresh(rv, swipeRefresh);
                presenter.loadOpinionCollections();
            }
        });
        // Loaded once for each activity instance, unlike the opinion list, which reloads on every
        // resume.
        presenter.loadRewardDescription();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again after each return from another screen, such as the edit
        // or detail screen, so the list is fetched fresh each time.
        presenter.loadOpinionCollections();
    }

    @OnClick(R.id.btn_feedback)
    public void onViewClicked() {
        go(EditFeedbackActivity.class);
    }


    @Override
    public void showError(String message) {
        toast(message);
    }

    @Override
    public void showOpinionCollections(List<OpinionCollection> opinionCollections) {
        // Clears and refills the same list instance rather than replacing it, then reports a full
        // change. An empty result leaves the list empty.
        opinions.clear();
        opinions.addAll(opinionCollections);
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
    public void showRewardDescription(RewardDescription rewardDescription) {
        this.rewardDescription = rewardDescription;
    }

    @Override
    public void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // A tap before the reward description has loaded opens nothing.
        if (rewardDescription != null) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_TITLE", "奖励说明");
            bundle.putString("BUNDLE_URL", rewardDescription.url);
            go(WebActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a presenter that was never created before releasing it.
        if(presenter != null){
            presenter.onDestroy();
        }
    }
}
